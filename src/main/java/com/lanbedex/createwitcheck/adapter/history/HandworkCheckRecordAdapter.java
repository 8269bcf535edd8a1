/*
 * Binds manual check records to item_handwork_check_record rows. Each row shows the record's
 * project name and creation time, and hides the progress ring and percent text. Taps on confirm,
 * delete and ll_content are reported as child clicks. The row at currentItem is drawn selected
 * through ll_content's selected state. A new currentItem appears only once rows are bound again.
 */
package com.lanbedex.createwitcheck.adapter.history;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.entity.HandleCheckListBean;
import com.lanbedex.createwitcheck.widget.NoNumberCircleProgressBar;

import java.util.List;

public class HandworkCheckRecordAdapter extends BaseQuickAdapter<HandleCheckListBean.ResultBean, BaseViewHolder> {

    private int[] colors = {Color.parseColor("#FF0272CA"), Color.parseColor("#FFEA4C48"),
            Color.parseColor("#FFFFB14A"), Color.parseColor("#FF29CEAE")};

    /**
     * Set to the current row's rv_show_type on each convert call. initRecyclerView uses whichever
     * row was bound last.
     */
    private RecyclerView rvShowType;
    /**
     * Holds the position of the selected row. It starts at 0, so the first row is selected at
     * first.
     */
    private int currentItem = 0;

    public HandworkCheckRecordAdapter(List<HandleCheckListBean.ResultBean> data) {
        super(R.layout.item_handwork_check_record, data);
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, HandleCheckListBean.ResultBean item) {
        helper.addOnClickListener(R.id.tv_confirm_select);
        helper.addOnClickListener(R.id.btn_delete);
        // Registering ll_content reports a tap anywhere on the row body to the host as a child
        // click.
        helper.addOnClickListener(R.id.ll_content);
        NoNumberCircleProgressBar checkProgress = helper.getView(R.id.check_progress);
        rvShowType = helper.getView(R.id.rv_show_type);
        TextView tvShowPercent = helper.getView(R.id.tv_show_percent);
        TextView tvCheckTime = helper.getView(R.id.tv_check_time);
        RelativeLayout llContent = helper.getView(R.id.ll_content);
        helper.setText(R.id.tv_function, "" + item.getProject());
        // GONE rather than INVISIBLE, so the hidden ring and percent text take up no space.
        checkProgress.setVisibility(View.GONE);
        tvShowPercent.setVisibility(View.GONE);
        tvCheckTime.setText("" + item.getCreationTime());
        // Both branches set the state, because a recycled view may still carry the other row's
        // selection.
        if (currentItem == helper.getAdapterPosition()) {
            llContent.setSelected(true);
        } else {
            llContent.setSelected(false);
        }
    }

    /**
     * Lays out the given names in a two-column grid, each shown through
     * HandworkCheckHistoryAdapter, inside the rvShowType stored by the most recent convert call.
     */
    private void initRecyclerView(List<String> typeList) {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        layoutManager.setSmoothScrollbarEnabled(false);
        rvShowType.setLayoutManager(layoutManager);
        HandworkCheckHistoryAdapter handworkCheckHistoryAdapter = new HandworkCheckHistoryAdapter(typeList);
        rvShowType.setAdapter(handworkCheckHistoryAdapter);

    }
}
