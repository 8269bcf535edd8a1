/*
 * Shows a list of example images, loading each string item through Glide into the row's image view
 * and pairing it with a caption.
 */
package com.lanbedex.createwitcheck.adapter.check;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.glide.GlideApp;

import java.util.List;

public class CheckExampleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CheckExampleAdapter(List<String> data) {
        super(R.layout.item_check_example, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivHomeMenu = helper.getView(R.id.iv_home_menu);
        TextView tvShowGoods = helper.getView(R.id.tv_show_goods);
        // The item string is the Glide source, and the placeholder stays visible until that load
        // completes.
        GlideApp.with(mContext)
                .load(item)
                .placeholder(R.mipmap.img_failed)
                .into(ivHomeMenu);
        // The caption is fixed text that ignores the item, so every row shows the same words.
        tvShowGoods.setText("健康头皮");
    }
}
