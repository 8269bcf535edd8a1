/*
 * Fills each notice row with the notice's title, content and creation time. An unread dot is shown
 * or hidden according to the notice's new flag.
 */
package com.lanbedex.createwitcheck.adapter.info;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.entity.NoticeListBean;

import java.util.List;

/**
 * 消息列表的适配器
 */
public class InfoListAdapter extends BaseQuickAdapter<NoticeListBean.ResultBean, BaseViewHolder> {
    public InfoListAdapter(List<NoticeListBean.ResultBean> data) {
        super(R.layout.item_info_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean.ResultBean item) {
        TextView tv_show_price = helper.getView(R.id.tv_info_name);
        TextView tvInfoDot = helper.getView(R.id.tv_info_dot);
        tv_show_price.setText(item.getTitle() + "");
        // The value comes from isIsNew, so despite the local name, true means the notice is new
        // and the dot is shown.
        boolean isRead = item.isIsNew();
        if (isRead) {
            tvInfoDot.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the dot's layout space. Setting visibility in both
            // branches also resets a recycled row.
            tvInfoDot.setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tv_info_content, item.getContent() + "");
        helper.setText(R.id.tv_info_time, item.getCreationTime() + "");

    }
}
