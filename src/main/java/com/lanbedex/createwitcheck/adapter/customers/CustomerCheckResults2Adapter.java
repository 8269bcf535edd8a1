/*
 * Binds each check result item to a row with its result image, a label derived from its project
 * name and its result text. When the item's score is below its standard score, the row gets a red
 * border, shows the score in parentheses and turns both texts red. Otherwise it gets a white
 * border, hides that marker and uses the normal text colours.
 */
package com.lanbedex.createwitcheck.adapter.customers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.entity.CheckRecordListBean;
import com.lanbedex.createwitcheck.glide.GlideApp;

import java.util.List;

public class CustomerCheckResults2Adapter extends BaseQuickAdapter<CheckRecordListBean.ResultBean.ItemsBean, BaseViewHolder> {

    public CustomerCheckResults2Adapter(List<CheckRecordListBean.ResultBean.ItemsBean> data) {
        super(R.layout.item_check_results2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckRecordListBean.ResultBean.ItemsBean item) {
        ImageView ivHomeMenu = helper.getView(R.id.iv_home_menu);
        LinearLayout ll_show_low_bg = helper.getView(R.id.ll_show_low_bg);
        LinearLayout ll_show_low = helper.getView(R.id.ll_show_low);
        TextView tv_low = helper.getView(R.id.tv_low);
        TextView tv_show_goods = helper.getView(R.id.tv_show_goods);
        TextView tv_show_results = helper.getView(R.id.tv_show_results);


        // img_failed is set as the placeholder shown in the image view until the result image is
        // loaded.
        GlideApp.with(mContext)
                .load(item.getResultImage())
                .placeholder(R.mipmap.img_failed)
                .into(ivHomeMenu);

        int mScore1 = item.getScore();
        int mStandardScore1 = item.getStandardScore();

        // The comparison is strictly less than, so a score equal to the standard counts as normal;
        // for example, 60 against a standard of 60 takes the white branch.
        if (mScore1 < mStandardScore1) {
            ll_show_low_bg.setBackgroundResource(R.drawable.shape_red_bg_border);
            ll_show_low.setVisibility(View.VISIBLE);
            tv_low.setText("(" + mScore1 + ")");

            tv_show_goods.setTextColor(mContext.getResources().getColor(R.color.redColor));
            tv_show_results.setTextColor(mContext.getResources().getColor(R.color.redColor));
        } else {
            ll_show_low_bg.setBackgroundResource(R.drawable.shape_white_bg_border);
            // INVISIBLE rather than GONE keeps the marker's space, so rows line up whether or not
            // it shows.
            ll_show_low.setVisibility(View.INVISIBLE);

            tv_show_goods.setTextColor(mContext.getResources().getColor(R.color.blackColor));
            tv_show_results.setTextColor(mContext.getResources().getColor(R.color.bLightColor));
        }

        // Projects starting with the fixed prefix get a fixed label; any other project shows only
        // its first two characters. So project must be non-null and at least two characters long,
        // or substring throws.
        helper.setText(R.id.tv_show_goods, item.getProject().startsWith("毛孔") ? "毛孔&菌群：" : item.getProject().substring(0, 2));

        helper.setText(R.id.tv_show_results, item.getResultText() + "");
    }
}
