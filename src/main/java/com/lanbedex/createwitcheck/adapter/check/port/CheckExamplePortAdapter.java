/*
 * Shows each image URL of a sample report as one row of item_check_example_port. A placeholder
 * shows until the image loads, and every row has the same fixed caption.
 */
package com.lanbedex.createwitcheck.adapter.check.port;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.glide.GlideApp;

import java.util.List;

/**
 * function:检测中心--综合报告模版
 */
public class CheckExamplePortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CheckExamplePortAdapter(List<String> data) {
        super(R.layout.item_check_example_port, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView ivHomeMenu = helper.getView(R.id.iv_home_menu);
        TextView tvShowGoods = helper.getView(R.id.tv_show_goods);

        // The item string itself is the image source handed to Glide.
        GlideApp.with(mContext)
                .load(item)
                .placeholder(R.mipmap.img_failed)
                .into(ivHomeMenu);

        // The caption ignores the item, so every row reads 健康头皮.
        tvShowGoods.setText("健康头皮");

    }

}
