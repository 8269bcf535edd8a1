/*
 * Shows treatment records as rows. Each row loads the course cover and name, and shows only the
 * first space-separated part of the record's time, with the info dot always hidden.
 */
package com.lanbedex.createwitcheck.adapter.customers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.entity.TreatRecordBean;
import com.lanbedex.createwitcheck.glide.GlideApp;

import java.util.List;

public class TreatmentRecordListAdapter extends BaseQuickAdapter<TreatRecordBean.ResultBean, BaseViewHolder> {

    public TreatmentRecordListAdapter(List<TreatRecordBean.ResultBean> data) {
        super(R.layout.item_treatment_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TreatRecordBean.ResultBean item) {
        TextView tvInfoDot = helper.getView(R.id.tv_info_dot);
        ImageView ivInfo = helper.getView(R.id.iv_info);
        // getLiaochengInfo() and getHuliTime() are used without null checks, so each record must
        // carry both.
        TreatRecordBean.ResultBean.LiaochengInfoBean liaochengInfoBean = item.getLiaochengInfo();

        tvInfoDot.setVisibility(View.GONE);

        GlideApp.with(mContext).load(liaochengInfoBean.getCoverImage()).placeholder(R.mipmap.img_goods_default).dontAnimate().into(ivInfo);
        helper.setText(R.id.tv_info_name, ""+liaochengInfoBean.getName());

        // Spaces become commas and the text is split on commas, keeping piece 0; for example "A B"
        // becomes "A,B" and shows "A".
        String bt1 = item.getHuliTime().replace(" ", ",");
        String[] bTime1 = bt1.split(",");

        helper.setText(R.id.tv_info_time, ""+bTime1[0]);
    }
}
