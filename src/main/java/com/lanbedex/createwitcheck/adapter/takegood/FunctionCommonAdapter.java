/*
 * Renders each string as a tag chip using the layout's own background and text color. Both goods
 * adapters use it for their first tag strip.
 */
package com.lanbedex.createwitcheck.adapter.takegood;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;

import java.util.List;

/**
 * 功能的适配器
 */
public class FunctionCommonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FunctionCommonAdapter(List<String> data) {
        super(R.layout.item_function_common, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvFunction = helper.getView(R.id.tv_function1);
        // The two spaces on each side widen the chip around the text.
        tvFunction.setText("  " + item + "  ");
    }
}
