/*
 * Binds one detection result per row: source and result thumbnails, a larger preview showing one
 * of them, a project label and result text. A red low-score style appears when the score is below
 * its standard. Two frame views are registered as child click targets, so taps on them reach the
 * adapter's item child click listener.
 */
package com.lanbedex.createwitcheck.adapter.check;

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

public class CheckResultsAdapter extends BaseQuickAdapter<CheckReportDetailBean.ResultBean.ItemsBean, BaseViewHolder> {

    public CheckResultsAdapter(List<CheckReportDetailBean.ResultBean.ItemsBean> data) {
        super(R.layout.item_check_results, data);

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
        // Both thumbnails load on every bind, whichever image the preview shows.
        GlideApp.with(mContext)
                .load(item.getSourceImage())
                .placeholder(R.mipmap.img_failed)
                .into(ivResource);
        GlideApp.with(mContext)
                .load(item.getResultImage())
                .placeholder(R.mipmap.img_failed)
                .into(ivAnalysis);
        // With the flag set, the preview shows the result image, the resource frame is visible and
        // the analysis frame is hidden. With it clear, the preview shows the source image and the
        // frames swap.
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
        int mScore = item.getScore();
        int mStandardScore = item.getStandardScore();

        // The comparison is strict, so a score equal to its standard counts as normal. For
        // example, score 60 with standard 80 gives the red border, a visible low block and the
        // text "(60)"; score 80 gives the white style, with the low block hidden but still taking
        // space.
        if (mScore < mStandardScore) {
            ll_show_low_bg.setBackgroundResource(R.drawable.shape_red_bg_border);
            ll_show_low.setVisibility(View.VISIBLE);
            tv_low.setText("(" + mScore + ")");
            tv_show_goods.setTextColor(mContext.getResources().getColor(R.color.redColor));
            tv_show_results.setTextColor(mContext.getResources().getColor(R.color.redColor));
        } else {
            ll_show_low_bg.setBackgroundResource(R.drawable.shape_white_bg_border);
            ll_show_low.setVisibility(View.INVISIBLE);
            tv_show_goods.setTextColor(mContext.getResources().getColor(R.color.blackColor));
            tv_show_results.setTextColor(mContext.getResources().getColor(R.color.bLightColor));
        }
        // Shows the first two characters of the project name, unless they match the literal
        // compared here, in which case a longer fixed label is shown. A project name shorter than
        // two characters makes substring throw.
        helper.setText(R.id.tv_show_goods, ("" + item.getProject().substring(0, 2)).equals("毛孔") ? "毛孔&菌群" : "" + item.getProject().substring(0, 2));
        helper.setText(R.id.tv_show_results, "" + item.getResultText());
        // Registering both frames lets the child click listener receive a tap on whichever frame
        // is currently visible.
        helper.addOnClickListener(R.id.frame_layout_analysis);
        helper.addOnClickListener(R.id.frame_layout_resource);

    }
}
