/*
 * Binds each treatment course to a row in the item_on_treatment_list_port layout, filling the same
 * fields the same way as OnTreatMentListAdapter. Each row shows the goods cover, name and days,
 * the labelled course number, the remaining count and the creation time. The last and next service
 * times are reduced to the text before their first space. Null or empty times set an empty string
 * so a recycled row is cleared.
 */
package com.lanbedex.createwitcheck.adapter.customers;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.entity.CustomerDetailBean;
import com.lanbedex.createwitcheck.glide.GlideApp;

import java.util.List;

public class OnTreatMentListPortAdapter extends BaseQuickAdapter<CustomerDetailBean.ResultBean.LiaochengListBean, BaseViewHolder> {

    public OnTreatMentListPortAdapter(List<CustomerDetailBean.ResultBean.LiaochengListBean> data) {
        super(R.layout.item_on_treatment_list_port, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerDetailBean.ResultBean.LiaochengListBean item) {
        ImageView ivInfo = helper.getView(R.id.iv_info);

        CustomerDetailBean.ResultBean.LiaochengListBean.GoodsInfoBean goodsInfoBean = item.getGoodsInfo();
        // Reads the cover through goodsInfo, which must be non-null. The default goods image fills
        // the view until loading completes, without a transition.
        GlideApp.with(mContext)
                .load(goodsInfoBean.getCoverImage())
                .placeholder(R.mipmap.img_goods_default)
                .dontAnimate()
                .into(ivInfo);

        helper.setText(R.id.tv_info_name, goodsInfoBean.getName() + "");
        helper.setText(R.id.tv_info_dot, "疗程编号   " + item.getNo());
        helper.setText(R.id.tv_info_content, goodsInfoBean.getDays() + "");
        // Concatenating an empty string makes the count a CharSequence, so it is shown as text and
        // not looked up as a string resource.
        helper.setText(R.id.tv_num,  item.getLeftHuliCount()+"");

        helper.setText(R.id.tv_info_time, item.getCreationTime() + "");

        String mLastHuliTime = item.getLastHuliTime();
        if (mLastHuliTime == null) {
            helper.setText(R.id.tv_last_time, "");
        } else if (TextUtils.isEmpty(mLastHuliTime)) {
            helper.setText(R.id.tv_last_time, "");
        } else {
            String bt = mLastHuliTime;
            // Replacing spaces with commas and splitting on commas keeps only the leading piece,
            // so "day time" shows as "day". A value with no space or comma is shown whole.
            String bt1 = bt.replace(" ", ",");
            String[] bTime1 = bt1.split(",");
            helper.setText(R.id.tv_last_time, bTime1[0] + "");
        }

        String mNextHuliTime = item.getNextHuliTime();
        if (mNextHuliTime == null) {
            helper.setText(R.id.tv_to_last_time, "");
        } else if (TextUtils.isEmpty(mNextHuliTime)) {
            helper.setText(R.id.tv_to_last_time, "");
        } else {
            String bt = mNextHuliTime;
            // Same trimming for the next service time: only the text up to the first space or
            // comma is displayed.
            String bt1 = bt.replace(" ", ",");
            String[] bTime1 = bt1.split(",");
            helper.setText(R.id.tv_to_last_time, bTime1[0] + "");
        }
    }
}
