/*
 * Renders suggestion entries whose content type picks one of three forms: plain text, an image
 * loaded from the content string, or a video player fed that string. Every branch sets the
 * visibility of all three views, so a recycled row shows only the current item's view.
 */
package com.lanbedex.createwitcheck.adapter.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.entity.CheckReportDetailBean;
import com.lanbedex.createwitcheck.glide.GlideApp;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class SuggestionAdapter extends BaseQuickAdapter<CheckReportDetailBean.ResultBean.BaoyangBean, BaseViewHolder> {

    public SuggestionAdapter(List<CheckReportDetailBean.ResultBean.BaoyangBean> data) {
        super(R.layout.item_suggestion, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CheckReportDetailBean.ResultBean.BaoyangBean item) {
        ImageView ivSuggestion = helper.getView(R.id.iv_suggestion);
        TextView tvResults = helper.getView(R.id.tv_results);
        JCVideoPlayerStandard videoPlayer = helper.getView(R.id.video_player);
        int mContentType = item.getContentType();
        // Type 1 means text and type 2 means image. Any other value, including 0, falls through to
        // the video branch.
        if (mContentType == 1) {
            ivSuggestion.setVisibility(View.GONE);
            tvResults.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            // A null content value is shown as the text "null" because of the string
            // concatenation.
            tvResults.setText("" + item.getContent());
        } else if (mContentType == 2) {
            ivSuggestion.setVisibility(View.VISIBLE);
            tvResults.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            GlideApp.with(mContext)
                    .load(item.getContent())
                    .placeholder(R.mipmap.img_report_detail)
                    .into(ivSuggestion);
        } else {
            ivSuggestion.setVisibility(View.GONE);
            tvResults.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
            // The thumbnail is set to a fixed default image before setUp, and the fullscreen
            // button is hidden afterwards, so the row shows no fullscreen control.
            videoPlayer.thumbImageView.setImageResource(R.mipmap.img_banne_default);
            videoPlayer.setUp(item.getContent(), 1, "");
            videoPlayer.fullscreenButton.setVisibility(View.GONE);
        }

    }

}
