/*
 * Lists teachers by name. The row whose adapter position equals the current selection is tinted
 * with the theme colour and every other row with the dark text colour. The selection is set from
 * outside and takes effect when rows are rebound.
 */
package com.lanbedex.createwitcheck.adapter.dialog;

import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.entity.TeacherBean;

import java.util.List;

public class SelectTeacherListAdapter extends BaseQuickAdapter<TeacherBean.ResultBean, BaseViewHolder> {

    /**
     * Holds -1 until a caller picks a row through setCurrentItem.
     */
    private int currentItem = -1;

    public SelectTeacherListAdapter(List<TeacherBean.ResultBean> data) {
        super(R.layout.item_lv_tel_menu, data);
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean.ResultBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        // Both positions are logged on each bind, so the log shows why a row did or did not match.
        LogUtils.i("=="+"当前位置"+currentItem);
        LogUtils.i("=="+"列表位置"+helper.getAdapterPosition());
        if (currentItem == helper.getAdapterPosition()){
            LogUtils.i("=="+"什么鬼");
            tvName.setTextColor(mContext.getResources().getColor(R.color.appThemeColor));
        }else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.blackHighColor));
            LogUtils.i("什么鬼");
        }
        tvName.setText(""+item.getName());
    }
}
