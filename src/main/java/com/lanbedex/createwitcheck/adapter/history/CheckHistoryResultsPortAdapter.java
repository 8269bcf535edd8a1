/*
 * Shows each result image string of a list as a thumbnail in the item_check_example1_port layout,
 * loaded through Glide with img_failed as the placeholder. Tapping the thumbnail opens an XPopup
 * image viewer on the same string. The row's ll_top header is hidden on every bind.
 */
package com.lanbedex.createwitcheck.adapter.history;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.glide.GlideApp;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.util.List;

public class CheckHistoryResultsPortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CheckHistoryResultsPortAdapter(List<String> data) {
        super(R.layout.item_check_example1_port, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout llTop = helper.getView(R.id.ll_top);
        // The header is hidden on every bind, so a recycled row never shows it.
        llTop.setVisibility(View.GONE);
        ImageView ivHomeMenu = helper.getView(R.id.iv_home_menu);
        // The lambda captures this row's item. Because the listener is set again on every bind, a
        // recycled view always opens the image it currently shows.
        ivHomeMenu.setOnClickListener(v -> new XPopup.Builder(mContext).asImageViewer(null, item, false, -1, -1, -1, false, new XPopupImageLoader() {
                    @Override
                    public void loadImage(int position, Object uri, ImageView imageView) {
                        // The viewer loads the string it receives with the same placeholder as the
                        // thumbnail.
                        GlideApp.with(mContext).load(uri).placeholder(R.mipmap.img_failed).into(imageView);
                    }

                    @Override
                    public File getImageFile(Context context, Object uri) {
                        return null;
                    }
                }).show());
        // img_failed is shown while the image loads.
        GlideApp.with(mContext)
                .load(item)
                .placeholder(R.mipmap.img_failed)
                .into(ivHomeMenu);
    }
}
