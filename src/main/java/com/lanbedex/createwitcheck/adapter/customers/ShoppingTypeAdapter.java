/*
 * Binds a list of plain strings as tabs, with one position marked as current. The marked row gets
 * a selected label, a visible detail view and its bottom-line flag set to true, while every other
 * row gets the opposite. Callers move the mark with setCurrentItem and then refresh the list.
 */
package com.lanbedex.createwitcheck.adapter.customers;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;

import java.util.List;

public class ShoppingTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is marked before any caller picks one.
     */
    private int currentItem = 0;

    public ShoppingTypeAdapter(List<String> data) {
        super(R.layout.item_shopping_type, data);
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvCustomer = helper.getView(R.id.tv_customer);
        TextView tvDetail = helper.getView(R.id.tv_detail);
        View view = helper.getView(R.id.bottom_line);
        tvCustomer.setText(""+ item);
        int position = helper.getAdapterPosition();
        if (currentItem == position){
            tvCustomer.setSelected(true);
            tvDetail.setVisibility(View.VISIBLE);
            helper.setGone(R.id.bottom_line,true);
        }else {
            tvCustomer.setSelected(false);
            tvDetail.setVisibility(View.INVISIBLE);
            helper.setGone(R.id.bottom_line,false);
        }
    }
}
