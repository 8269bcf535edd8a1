// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry serves: the material header as a plain view; its settings only style drawing and are ignored.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends View implements RefreshHeader {
    public MaterialHeader(Context context) {
        super(context);
    }

    public MaterialHeader setShowBezierWave(boolean show) {
        return this;
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }
}
