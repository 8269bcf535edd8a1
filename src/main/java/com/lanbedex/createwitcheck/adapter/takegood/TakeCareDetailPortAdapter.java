/*
 * Binds a list of image source strings to rows of the item_take_care_detail_port layout, one image
 * per row, loading each string with Glide.
 */
package com.lanbedex.createwitcheck.adapter.takegood;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.glide.GlideApp;

import java.util.List;

public class TakeCareDetailPortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public TakeCareDetailPortAdapter(@Nullable List<String> data) {
        super(R.layout.item_take_care_detail_port, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivHomeMenu = helper.getView(R.id.iv_home_menu);
        // Glide shows the placeholder while the load runs, so a recycled row does not keep showing
        // the image from its previous item.
        GlideApp.with(mContext).load(item).placeholder(R.mipmap.img_take_defalut).into(ivHomeMenu);
    }
}
