/*
 * Renders each string as a tag chip in the third style: a third bordered background with brown
 * text. Both goods adapters use it for their last tag strip.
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
public class FunctionCommon3Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FunctionCommon3Adapter(List<String> data) {
        super(R.layout.item_function_common, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvFunction = helper.getView(R.id.tv_function1);
        tvFunction.setBackgroundResource(R.drawable.shape_third_bg_border);
        tvFunction.setTextColor(mContext.getResources().getColor(R.color.appBrownColor));
        // The added spaces keep the text away from the chip's border.
        tvFunction.setText("  " + item + "  ");
    }
}
