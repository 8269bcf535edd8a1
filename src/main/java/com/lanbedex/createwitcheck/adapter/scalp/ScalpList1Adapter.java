/*
 * Shows one cover image for each news item in the list, loaded through the app's generated Glide
 * entry point.
 */
package com.lanbedex.createwitcheck.adapter.scalp;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.entity.ScalpListBean;
import com.lanbedex.createwitcheck.glide.GlideApp;

import java.util.List;

/**
 * 头际列表adapter
 */
public class ScalpList1Adapter extends BaseQuickAdapter<ScalpListBean.ResultBean.NewsListBean, BaseViewHolder> {

    public ScalpList1Adapter(List<ScalpListBean.ResultBean.NewsListBean> data) {
        super(R.layout.item_scalp_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScalpListBean.ResultBean.NewsListBean item) {
        ImageView ivHomeMenu = helper.getView(R.id.iv_home_menu);
        // mContext is supplied by the base adapter. The placeholder stays until the cover loads,
        // and loading into the same view replaces any request still pending from the row's
        // previous item.
        GlideApp.with(mContext)
                .load(item.getCoverImage())
                .placeholder(R.mipmap.img_take_defalut)
                .into(ivHomeMenu);

    }
}
