/*
 * Shows a list of type names as selectable tabs in the item_shopping_type layout. The tab whose
 * position equals currentItem is drawn selected, with its detail text and bottom line shown.
 * setCurrentItem only stores the value, so the change appears once the rows are bound again.
 */
package com.lanbedex.createwitcheck.adapter.history;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;

import java.util.List;

public class CheckRecordTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Holds the position of the selected tab. It starts at 0, so the first tab is selected at
     * first.
     */
    private int currentItem = 0;

    public CheckRecordTypeAdapter(List<String> data) {
        super(R.layout.item_shopping_type, data);
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvCustomer = helper.getView(R.id.tv_customer);
        TextView tvDetail = helper.getView(R.id.tv_detail);
        View bottomLine = helper.getView(R.id.bottom_line);
        View viewShow = helper.getView(R.id.view_show);
        tvCustomer.setText("" + item);
        int position = helper.getAdapterPosition();
        int mSize = getData().size();
        // view_show is made invisible only on the last row, but it keeps its space. With three
        // items, this is position 2.
        if (position == mSize - 1) {
            viewShow.setVisibility(View.INVISIBLE);
        } else {
            viewShow.setVisibility(View.VISIBLE);
        }
        // Both branches set all three views, because a recycled row may still carry the other
        // state.
        if (currentItem == position) {
            tvCustomer.setSelected(true);
            tvDetail.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.VISIBLE);
        } else {
            tvCustomer.setSelected(false);
            tvDetail.setVisibility(View.INVISIBLE);
            bottomLine.setVisibility(View.INVISIBLE);
        }
    }
}
