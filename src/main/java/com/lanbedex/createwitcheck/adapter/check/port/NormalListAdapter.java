/*
 * Shows each check item of a report as one line of item_normal_list: a short project label ending
 * in a full-width colon, followed by the result text.
 */
package com.lanbedex.createwitcheck.adapter.check.port;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.entity.CheckReportDetailBean;

import java.util.List;

public class NormalListAdapter extends BaseQuickAdapter<CheckReportDetailBean.ResultBean.ItemsBean, BaseViewHolder> {

    public NormalListAdapter(List<CheckReportDetailBean.ResultBean.ItemsBean> data) {
        super(R.layout.item_normal_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckReportDetailBean.ResultBean.ItemsBean item) {

        TextView tvCustomer = helper.getView(R.id.tv_customer);
        TextView tvDetail = helper.getView(R.id.tv_detail);

        // A project starting with 毛孔 reads 毛孔&菌群：. Any other project must have at least two
        // characters, since its first two become the label, and a null project throws in either
        // case.
        tvCustomer.setText(item.getProject().startsWith("毛孔") ? "毛孔&菌群" + "：" : item.getProject().substring(0, 2) + "：");
        tvDetail.setText("" + item.getResultText());

    }

}
