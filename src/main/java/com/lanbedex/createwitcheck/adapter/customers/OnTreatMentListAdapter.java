/*
 * Binds each treatment course to a row in the item_on_treatment_list layout. The row shows the
 * goods cover image, name and days, the course number after a fixed label, the remaining count and
 * the creation time. The last and next service times are cut to the part before the first space.
 * Null and empty times clear their text views, so recycled rows never show stale values.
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

public class OnTreatMentListAdapter extends BaseQuickAdapter<CustomerDetailBean.ResultBean.LiaochengListBean, BaseViewHolder> {

    public OnTreatMentListAdapter(List<CustomerDetailBean.ResultBean.LiaochengListBean> data) {
        super(R.layout.item_on_treatment_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerDetailBean.ResultBean.LiaochengListBean item) {
        ImageView ivInfo = helper.getView(R.id.iv_info);

        CustomerDetailBean.ResultBean.LiaochengListBean.GoodsInfoBean goodsInfoBean = item.getGoodsInfo();
        // goodsInfo must be non-null. dontAnimate drops Glide's transition, so the cover swaps in
        // directly after the default placeholder.
        GlideApp.with(mContext)
                .load(goodsInfoBean.getCoverImage())
                .placeholder(R.mipmap.img_goods_default)
                .dontAnimate()
                .into(ivInfo);

        helper.setText(R.id.tv_info_name, goodsInfoBean.getName() + "");
        helper.setText(R.id.tv_info_dot, "疗程编号   " + item.getNo());
        helper.setText(R.id.tv_info_content, goodsInfoBean.getDays() + "");
        // Appending an empty string converts the count to text, so setText takes the string
        // overload rather than treating the number as a resource id.
        helper.setText(R.id.tv_num,  item.getLeftHuliCount()+"");

        helper.setText(R.id.tv_info_time, item.getCreationTime() + "");

        String mLastHuliTime = item.getLastHuliTime();
        if (mLastHuliTime == null) {
            helper.setText(R.id.tv_last_time, "");
        } else if (TextUtils.isEmpty(mLastHuliTime)) {
            helper.setText(R.id.tv_last_time, "");
        } else {
            String bt = mLastHuliTime;
            // Spaces become commas and the string is split on commas, keeping the first piece; for
            // example, "day time" gives "day". A comma already in the value also ends the kept
            // piece.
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
            // The next service time is trimmed the same way, keeping only the text before its
            // first space or comma.
            String bt1 = bt.replace(" ", ",");
            String[] bTime1 = bt1.split(",");
            helper.setText(R.id.tv_to_last_time, bTime1[0] + "");
        }
    }
}
