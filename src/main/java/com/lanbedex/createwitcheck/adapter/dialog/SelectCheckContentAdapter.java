/*
 * Binds check options as rows, each with a name, an image resource from getImgShow and a checkbox
 * mirroring the option's checked flag.
 */
package com.lanbedex.createwitcheck.adapter.dialog;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.entity.SelectCheckBean;

import java.util.List;

public class SelectCheckContentAdapter extends BaseQuickAdapter<SelectCheckBean, BaseViewHolder> {
    public SelectCheckContentAdapter(List<SelectCheckBean> data) {
        super(R.layout.item_select_check_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCheckBean item) {
        CheckBox ivMenuIcon = helper.getView(R.id.iv_menu_icon);

        // Any name starting with 毛孔 is shown as the fixed label 毛孔&菌群检测, and other names show
        // unchanged. A null name would throw here.
        helper.setText(R.id.tv_show_goods,item.getName().startsWith("毛孔")?"毛孔&菌群检测":item.getName());
        helper.setImageResource(R.id.iv_home_menu,item.getImgShow());
        ivMenuIcon.setChecked(item.isChecked());
    }
}
