/*
 * Fills rows of the completed-check layout from check records. Each row shows the score twice,
 * once as a ring progress bar and once as a percent label set by ProgressUtil, along with the
 * record's creation time. The select-confirm and delete children are registered for child clicks,
 * and the host receives them via the adapter's item-child click listener.
 */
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

public class SingleCheckRecord4Adapter extends BaseQuickAdapter<CheckRecordListBean.ResultBean, BaseViewHolder> {
    /**
     * ARGB colors parsed once per adapter instance. convert uses only the first entry, passing it
     * as both values of the bar's two-color array.
     */
    private int[] colors = {
            Color.parseColor("#FF0272CA"),
            Color.parseColor("#FFEA4C48"),
            Color.parseColor("#FFFFB14A"),
            Color.parseColor("#FF29CEAE")
    };

    public SingleCheckRecord4Adapter(List<CheckRecordListBean.ResultBean> data) {
        super(R.layout.item_complete_check_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckRecordListBean.ResultBean item) {
        // These child clicks must be registered in convert, because the library reports them, with
        // the row position, only for ids added on the holder.
        helper.addOnClickListener(R.id.tv_confirm_select);
        helper.addOnClickListener(R.id.btn_delete);
        NoNumberCircleProgressBar checkProgress = helper.getView(R.id.check_progress);
        TextView tvShowPercent = helper.getView(R.id.tv_show_percent);
        TextView tvCheckTime = helper.getView(R.id.tv_check_time);
        CheckRecordListBean.ResultBean.InfoBean infoBean = item.getInfo();
        checkProgress.setColorArray(new int[]{colors[0], colors[0]});
        checkProgress.setProgress(infoBean.getScore(), true, 0);
        int score = infoBean.getScore();
        ProgressUtil.setProgress(score, tvShowPercent);
        tvCheckTime.setText(infoBean.getCreationTime() + "");
    }
}
