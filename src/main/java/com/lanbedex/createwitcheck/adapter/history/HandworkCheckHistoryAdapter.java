/*
 * Shows each string of a list as one row of the item_check_history3 layout, setting it as the text
 * of tv_function unchanged.
 */
package com.lanbedex.createwitcheck.adapter.history;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;

import java.util.List;

public class HandworkCheckHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public HandworkCheckHistoryAdapter(List<String> data) {
        super(R.layout.item_check_history3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvFunction = helper.getView(R.id.tv_function);
        tvFunction.setText("" + item);
    }
}
