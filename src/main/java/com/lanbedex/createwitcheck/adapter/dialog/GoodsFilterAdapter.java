/*
 * Binds filter entries as text chips: each row shows the entry's name, and its selected state
 * follows the entry's checked flag.
 */
package com.lanbedex.createwitcheck.adapter.dialog;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.entity.SelectCheckBean;

import java.util.List;

public class GoodsFilterAdapter extends BaseQuickAdapter<SelectCheckBean, BaseViewHolder> {
    public GoodsFilterAdapter(List<SelectCheckBean> data) {
        super(R.layout.item_selected_common, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCheckBean item) {
        TextView ivFunction = helper.getView(R.id.tv_function);
        ivFunction.setText(""+ item.getName());

        // The flag is read only at bind time, so after a flag changes the row must be refreshed to
        // show it.
        ivFunction.setSelected(item.isChecked());
    }
}
