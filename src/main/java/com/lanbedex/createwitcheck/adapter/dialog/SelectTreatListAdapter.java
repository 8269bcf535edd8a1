/*
 * Lists treatment courses as single-choice rows. The checkbox is checked only on the row at the
 * current position, and each row shows the goods' cover, name and remaining treatment count. The
 * choice lives in the adapter, not in the items, so at most one row is checked after a refresh.
 */
package com.lanbedex.createwitcheck.adapter.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.entity.SelectTreatBean;
import com.lanbedex.createwitcheck.glide.GlideApp;

import java.util.List;

public class SelectTreatListAdapter extends BaseQuickAdapter<SelectTreatBean.ResultBean, BaseViewHolder> {

    /**
     * Holds -1 until a caller picks a row, so all boxes start unchecked.
     */
    private int currentItem = -1;

    public SelectTreatListAdapter(List<SelectTreatBean.ResultBean> data) {
        super(R.layout.item_select_treatment_list, data);
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTreatBean.ResultBean item) {
        CheckBox ivMenuIcon = helper.getView(R.id.iv_menu_icon);
        ImageView ivInfo = helper.getView(R.id.iv_info);

        // Both branches set the box, because recycled views would otherwise keep the previous
        // row's checked state.
        if (currentItem == helper.getAdapterPosition()){
            ivMenuIcon.setChecked(true);
        }else {
            ivMenuIcon.setChecked(false);
        }

        SelectTreatBean.ResultBean.GoodsInfoBean goodsInfoBean = item.getGoodsInfo();
        TextView tvInfo = helper.getView(R.id.tv_info_dot);
        tvInfo.setVisibility(View.GONE);
        GlideApp.with(mContext).load(goodsInfoBean.getCoverImage()).placeholder(R.mipmap.img_goods_default).dontAnimate().into(ivInfo);
        helper.setText(R.id.tv_info_name, ""+goodsInfoBean.getName());
        helper.setText(R.id.tv_info_time, ""+item.getLeftHuliCount());
    }
}
