/*
 * Shows each string of a list as one row of the item_check_history layout, written into that row's
 * tv_function text view.
 */
package com.lanbedex.createwitcheck.adapter.history;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;

import java.util.List;

public class CheckHistory1Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CheckHistory1Adapter(List<String> data) {
        super(R.layout.item_check_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvFunction = helper.getView(R.id.tv_function);
        // Any name starting with 毛孔 is shown as 毛孔&菌群. Every label gets two spaces of padding on
        // each side, so 毛孔xx displays as "  毛孔&菌群  ".
        tvFunction.setText("  " + (item.startsWith("毛孔") ? "毛孔&菌群" : item) + "  ");
    }
}
