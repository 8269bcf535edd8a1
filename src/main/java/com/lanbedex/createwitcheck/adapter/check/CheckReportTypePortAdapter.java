/*
 * Draws string labels with the portrait row layout as a single-choice tab list. The stored index
 * picks one row, whose marker, container and label switch to the selected state; every other row
 * is reset.
 */
package com.lanbedex.createwitcheck.adapter.check;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;

import java.util.List;

public class CheckReportTypePortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Defaults to 0, which highlights the first row before any choice is made.
     */
    private int currentItem = 0;

    /**
     * Stores the index without notifying the adapter, so the new highlight appears only once rows
     * are rebound.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public CheckReportTypePortAdapter(List<String> data) {
        super(R.layout.item_check_report_port, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        View viewReport = helper.getView(R.id.view_report);
        TextView tvCheckTime = helper.getView(R.id.tv_check_time);
        RelativeLayout layout = helper.getView(R.id.ll_content);
        // Concatenating with an empty string turns a null item into the text "null" instead of
        // throwing.
        tvCheckTime.setText("" + item);
        if (currentItem == helper.getAdapterPosition()) {
            viewReport.setVisibility(View.VISIBLE);
            layout.setSelected(true);
            tvCheckTime.setSelected(true);
        } else {
            // Each branch sets all three views, so a recycled row never keeps the previous row's
            // selected look.
            viewReport.setVisibility(View.INVISIBLE);
            layout.setSelected(false);
            tvCheckTime.setSelected(false);

        }
    }
}
