/*
 * Lists type names and marks the row at currentItem as selected, revealing its detail text, while
 * an extra marker view appears only on the first row.
 */
package com.lanbedex.createwitcheck.adapter.customers;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;

import java.util.List;

public class CheckTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int currentItem = 0;

    public CheckTypeAdapter(List<String> data) {
        super(R.layout.item_check_type, data);
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvCustomer = helper.getView(R.id.tv_customer);
        TextView tvDetail = helper.getView(R.id.tv_detail);
        View viewShow = helper.getView(R.id.view_show);


        tvCustomer.setText(item + "");
        int position = helper.getAdapterPosition();
        // Only position 0 shows view_show. Other rows use INVISIBLE, so they keep its layout space
        // and stay aligned.
        if (position == 0) {
            viewShow.setVisibility(View.VISIBLE);
        } else {
            viewShow.setVisibility(View.INVISIBLE);
        }
        // currentItem defaults to 0, so the first row starts selected. The else branch clears
        // state left on recycled holders.
        if (currentItem == position) {
            tvCustomer.setSelected(true);
            tvDetail.setVisibility(View.VISIBLE);
        } else {
            tvCustomer.setSelected(false);
            tvDetail.setVisibility(View.INVISIBLE);
        }
    }
}
