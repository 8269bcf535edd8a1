/*
 * Lists string labels as tabs. Only the row whose adapter position equals the stored index is
 * drawn as selected; setCurrentItem chooses that index and each bind reads it.
 */
package com.lanbedex.createwitcheck.adapter.check;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;

import java.util.List;

public class CheckReportTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted until another index is set.
     */
    private int currentItem = 0;
    /**
     * Only stores the index, so rows already on screen keep their old look until they are bound
     * again; the caller must refresh the adapter afterwards.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public CheckReportTypeAdapter(List<String> data) {
        super(R.layout.item_check_report_type, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        View viewReport = helper.getView(R.id.view_report);
        TextView tvCheckTime = helper.getView(R.id.tv_check_time);
        RelativeLayout layout = helper.getView(R.id.ll_content);
        tvCheckTime.setText("" + item);
        if (currentItem == helper.getAdapterPosition()) {
            viewReport.setVisibility(View.VISIBLE);
            layout.setSelected(true);
            tvCheckTime.setSelected(true);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so selected and unselected rows
            // lay out alike.
            viewReport.setVisibility(View.INVISIBLE);
            layout.setSelected(false);
            tvCheckTime.setSelected(false);

        }
    }
}
