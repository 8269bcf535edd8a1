package com.lanbedex.createwitcheck.adapter.history;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.entity.CheckRecordListBean;
import com.lanbedex.createwitcheck.utils.ProgressUtil;
import com.lanbedex.createwitcheck.widget.NoNumberCircleProgressBar;

import java.util.List;

/**
 * Binds check record results to item_complete_check_record rows. Each row shows the record's score
 * as a circular progress ring and as percent text, along with its creation time. Taps on
 * tv_confirm_select and btn_delete are registered as child clicks, which the host screen handles
 * through the adapter's child click listener.
 */
public class CompleteCheckRecordAdapter extends BaseQuickAdapter<CheckRecordListBean.ResultBean, BaseViewHolder> {

    private int[] colors = {Color.parseColor("#FF0272CA"), Color.parseColor("#FFEA4C48"),
            Color.parseColor("#FFFFB14A"), Color.parseColor("#FF29CEAE")};

    public CompleteCheckRecordAdapter(List<CheckRecordListBean.ResultBean> data) {
        super(R.layout.item_complete_check_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckRecordListBean.ResultBean item) {
        helper.addOnClickListener(R.id.tv_confirm_select);
        helper.addOnClickListener(R.id.btn_delete);
        NoNumberCircleProgressBar checkProgress = helper.getView(R.id.check_progress);
        TextView tvShowPercent = helper.getView(R.id.tv_show_percent);
        TextView tvCheckTime = helper.getView(R.id.tv_check_time);


        CheckRecordListBean.ResultBean.InfoBean infoBean = item.getInfo();

        // Both entries of the ring's color array are colors[0], which draws the ring in a single
        // color.
        checkProgress.setColorArray(new int[]{colors[0], colors[0]});
        checkProgress.setProgress(infoBean.getScore(), true, 0);
        int score = infoBean.getScore();
        // The score is used unchanged as the percent: a score of 85 is passed as 85 to
        // ProgressUtil, which writes it into tvShowPercent.
        int percent = score;
        ProgressUtil.setProgress(percent, tvShowPercent);
        // Concatenating with an empty string turns the creation time into text, whatever its type.
        tvCheckTime.setText("" + infoBean.getCreationTime());

    }

}
