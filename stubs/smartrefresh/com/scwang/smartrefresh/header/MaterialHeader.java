// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry serves: the material header as a plain view keeping its settings.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends View implements RefreshHeader {
    private boolean showBezierWave;
    private int[] colorSchemeColors = new int[0];
    private int[] primaryColors = new int[0];

    public MaterialHeader(Context context) {
        super(context);
    }

    public MaterialHeader setShowBezierWave(boolean show) {
        this.showBezierWave = show;
        return this;
    }

    public boolean isShowBezierWave() {
        return showBezierWave;
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        this.colorSchemeColors = colors;
        return this;
    }

    public int[] getColorSchemeColors() {
        return colorSchemeColors;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        this.primaryColors = colors;
    }

    public int[] getPrimaryColors() {
        return primaryColors;
    }
}
