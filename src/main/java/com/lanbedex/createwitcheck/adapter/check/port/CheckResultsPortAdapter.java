/*
 * Binds each check item of a report to one row of item_check_results_port, showing the source and
 * result images, a main image, the project label and result text. The item's isShowResource flag
 * chooses which image fills the main view and which of the two frames is visible. Comparing the
 * score with the standard score decides between red and normal styling and whether the low-score
 * badge shows. Taps on either frame go out through BaseQuickAdapter's child click listener.
 */
package com.lanbedex.createwitcheck.adapter.check.port;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.entity.CheckReportDetailBean;
import com.lanbedex.createwitcheck.glide.GlideApp;

import java.util.List;

/**
 * function:检测中心--结果页面
 */
public class CheckResultsPortAdapter extends BaseQuickAdapter<CheckReportDetailBean.ResultBean.ItemsBean, BaseViewHolder> {

    public CheckResultsPortAdapter(List<CheckReportDetailBean.ResultBean.ItemsBean> data) {
        super(R.layout.item_check_results_port, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckReportDetailBean.ResultBean.ItemsBean item) {

        ImageView ivHomeMenu = helper.getView(R.id.iv_home_menu);
        ImageView ivResource = helper.getView(R.id.iv_resource);
        ImageView ivAnalysis = helper.getView(R.id.iv_analysis);

        LinearLayout ll_show_low_bg = helper.getView(R.id.ll_show_low_bg);
        LinearLayout ll_show_low = helper.getView(R.id.ll_show_low);

        TextView tv_low = helper.getView(R.id.tv_low);
        TextView tv_show_goods = helper.getView(R.id.tv_show_goods);
        TextView tv_show_results = helper.getView(R.id.tv_show_results);

        // Both thumbnails load on every bind whatever the flag below says; only the main image and
        // the frames' visibility depend on it.
        GlideApp.with(mContext)
                .load(item.getSourceImage())
                .placeholder(R.mipmap.img_failed)
                .into(ivResource);

        GlideApp.with(mContext)
                .load(item.getResultImage())
                .placeholder(R.mipmap.img_failed)
                .into(ivAnalysis);

        // When the flag is set, the main image shows the result image and only the resource frame
        // is visible. Otherwise it shows the source image and only the analysis frame is visible,
        // so exactly one frame is visible per row.
        if (item.isShowResource()) {

            GlideApp.with(mContext)
                    .load(item.getResultImage())
                    .placeholder(R.mipmap.img_failed)
                    .into(ivHomeMenu);

            helper.setVisible(R.id.frame_layout_resource, true);
            helper.setVisible(R.id.frame_layout_analysis, false);

        } else {

            GlideApp.with(mContext)
                    .load(item.getSourceImage())
                    .placeholder(R.mipmap.img_failed)
                    .into(ivHomeMenu);

            helper.setVisible(R.id.frame_layout_resource, false);
            helper.setVisible(R.id.frame_layout_analysis, true);
        }

        int mScore1 = item.getScore();
        int mStandardScore1 = item.getStandardScore();

        // Only a score strictly below the standard is flagged. With score 45 and standard 60 the
        // border turns red and the badge reads (45); a score equal to the standard counts as
        // normal.
        if (mScore1 < mStandardScore1) {

            ll_show_low_bg.setBackgroundResource(R.drawable.shape_red_bg_border);
            ll_show_low.setVisibility(View.VISIBLE);

            tv_low.setText("(" + mScore1 + ")");

            tv_show_goods.setTextColor(mContext.getResources().getColor(R.color.redColor));
            tv_show_results.setTextColor(mContext.getResources().getColor(R.color.redColor));

        } else {

            // INVISIBLE keeps the badge's space in the layout, and both branches set the border,
            // badge and both text colours, so a recycled row never keeps its last item's red look.
            ll_show_low_bg.setBackgroundResource(R.drawable.shape_white_bg_border);
            ll_show_low.setVisibility(View.INVISIBLE);

            tv_show_goods.setTextColor(mContext.getResources().getColor(R.color.blackColor));
            tv_show_results.setTextColor(mContext.getResources().getColor(R.color.bLightColor));

        }

        // Shows the first two characters of the project, except that a project starting with 毛孔
        // reads 毛孔&菌群. The project must be non-null and at least two characters long, or substring
        // throws.
        helper.setText(R.id.tv_show_goods, ("" + item.getProject().substring(0, 2)).equals("毛孔") ? "毛孔&菌群" : "" + item.getProject().substring(0, 2));
        helper.setText(R.id.tv_show_results, "" + item.getResultText());

        // Both frames send taps to the adapter's child click listener, which tells them apart by
        // view id.
        helper.addOnClickListener(R.id.frame_layout_analysis);
        helper.addOnClickListener(R.id.frame_layout_resource);

    }

}
