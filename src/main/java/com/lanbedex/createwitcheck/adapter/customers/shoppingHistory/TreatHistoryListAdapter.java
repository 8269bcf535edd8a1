/*
 * Shows treatment courses as history rows. Each row shows the goods' cover and name, the formatted
 * total, the first part of the last treatment time, the remaining treatment count and the state
 * text.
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

public class TreatHistoryListAdapter extends BaseQuickAdapter<SelectTreatBean.ResultBean, BaseViewHolder> {
    public TreatHistoryListAdapter(List<SelectTreatBean.ResultBean> data) {
        super(R.layout.item_treatment_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTreatBean.ResultBean item) {
        SelectTreatBean.ResultBean.GoodsInfoBean goodsInfoBean = item.getGoodsInfo();
        TextView tvInfoDot = helper.getView(R.id.tv_info_dot);
        tvInfoDot.setVisibility(View.GONE);
        ImageView ivInfo = helper.getView(R.id.iv_info);
        GlideApp.with(mContext).load(goodsInfoBean.getCoverImage()).placeholder(R.mipmap.img_goods_default).dontAnimate().into(ivInfo);

        helper.setText(R.id.tv_info_name, ""+goodsInfoBean.getName());
        helper.setText(R.id.tv_info_money, ""+CalculateUtil.doublePrice(item.getTotalAmount()));

        String treatTime = item.getLastHuliTime();
        // A null last treatment time leaves the field blank instead of reaching the split below.
        if (treatTime == null){
            helper.setText(R.id.tv_info_time, "");
        }else {
            // "A B" becomes "A,B" and piece 0, "A", is shown; text with no space or comma is shown
            // whole.
            String bt1 = treatTime.replace(" ", ",");
            String[] bTime1 = bt1.split(",");
            helper.setText(R.id.tv_info_time, ""+bTime1[0]);
        }
        // Joining with "" makes text of the count, so a numeric value shows as digits rather than
        // going to setText's string-resource overload.
        helper.setText(R.id.tv_info_num, ""+item.getLeftHuliCount());

        helper.setText(R.id.tv_info_state, ""+item.getLiaochengStateDisplay());
    }
}
