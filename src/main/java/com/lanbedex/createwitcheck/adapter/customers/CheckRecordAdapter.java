/*
 * Binds each check record to a row that shows its score as a circular progress bar and as
 * percentage text, plus its creation time. It highlights the row whose adapter position equals
 * currentItem. The content area and the delete button are registered as child click targets, so
 * taps on them reach the adapter's child-click listener with the row position.
 */
package com.lanbedex.createwitcheck.adapter.customers;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.entity.CheckRecordListBean;
import com.lanbedex.createwitcheck.utils.ProgressUtil;
import com.lanbedex.createwitcheck.widget.NoNumberCircleProgressBar;

import java.util.List;

public class CheckRecordAdapter extends BaseQuickAdapter<CheckRecordListBean.ResultBean, BaseViewHolder> {

    /**
     * Index of the highlighted row. setCurrentItem only stores it, so rows change the next time
     * they are bound.
     */
    private int currentItem = 0;

    private int[] colors = new int[]{Color.parseColor("#FF0272CA"), Color.parseColor("#FFEA4C48"),
            Color.parseColor("#FFFFB14A"), Color.parseColor("#FF29CEAE")};

    public CheckRecordAdapter(List<CheckRecordListBean.ResultBean> data) {
        super(R.layout.item_check_record, data);
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckRecordListBean.ResultBean item) {
        helper.addOnClickListener(R.id.ll_content);
        helper.addOnClickListener(R.id.btn_delete);


        NoNumberCircleProgressBar checkProgress = helper.getView(R.id.check_progress);
        TextView tvCheckTime = helper.getView(R.id.tv_check_time);
        LinearLayout layout = helper.getView(R.id.ll_content);

        CheckRecordListBean.ResultBean.InfoBean infoBean = item.getInfo();

        // Both entries are the same colour, so the ring is drawn in one solid colour whatever the
        // score.
        checkProgress.setColorArray(new int[]{colors[0], colors[0]});
        checkProgress.setProgress(infoBean.getScore());

        int score = infoBean.getScore();
        ProgressUtil.setProgress(score,(TextView)helper.itemView.findViewById(R.id.tv_show_percent));
        tvCheckTime.setText(infoBean.getCreationTime() + "");


        // Both branches set the state because a recycled holder keeps the previous row's
        // selection.
        if (currentItem == helper.getAdapterPosition()) {
            layout.setSelected(true);
        } else {
            layout.setSelected(false);
        }
    }
}
