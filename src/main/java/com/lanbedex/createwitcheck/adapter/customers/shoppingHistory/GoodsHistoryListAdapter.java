/*
 * Shows purchased goods as history rows in a shared item layout. The state label and dot are
 * hidden, then the nested goods info of each item supplies the cover, name and spec, next to the
 * item's total and creation time.
 */
package com.lanbedex.createwitcheck.adapter.customers.shoppingHistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.entity.SelectTreatBean;
import com.lanbedex.createwitcheck.glide.GlideApp;
import com.lanbedex.createwitcheck.utils.CalculateUtil;

import java.util.List;

public class GoodsHistoryListAdapter extends BaseQuickAdapter<SelectTreatBean.ResultBean, BaseViewHolder> {
    public GoodsHistoryListAdapter(List<SelectTreatBean.ResultBean> data) {
        super(R.layout.item_goods_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTreatBean.ResultBean item) {
        TextView tvInfoState = helper.getView(R.id.tv_info_state);
        tvInfoState.setVisibility(View.GONE);
        TextView tvInfoDot = helper.getView(R.id.tv_info_dot);
        tvInfoDot.setVisibility(View.GONE);
        SelectTreatBean.ResultBean.GoodsInfoBean goodsInfoBean = item.getGoodsInfo();
        ImageView ivInfo = helper.getView(R.id.iv_info);
        // Glide shows the default goods picture until the cover loads, and dontAnimate skips the
        // fade-in so recycled rows swap images at once.
        GlideApp.with(mContext).load(goodsInfoBean.getCoverImage()).placeholder(R.mipmap.img_goods_default).dontAnimate().into(ivInfo);

        helper.setText(R.id.tv_info_name, ""+goodsInfoBean.getName());
        // The view ids do not match the content: the money view holds the spec, the time view
        // holds the total passed through CalculateUtil.doublePrice, and the num view holds the
        // creation time.
        helper.setText(R.id.tv_info_money, ""+goodsInfoBean.getSpec());
        helper.setText(R.id.tv_info_time, ""+ CalculateUtil.doublePrice(item.getTotalAmount()));
        helper.setText(R.id.tv_info_num, ""+item.getCreationTime());
    }
}
