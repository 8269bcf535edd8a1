/*
 * A full-screen, focusable PopupWindow whose content is a ListView fed by an inner BaseAdapter
 * over the given item strings. The adapter reads mItems, mMsgCount and mCheckItem each time it
 * binds a row, so setCheckItem needs only notifyDataSetChanged to recolour the rows. The items and
 * the count are fixed when the window is built.
 */
package com.lanbedex.createwitcheck.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.databinding.ItemLvSettingMenuBinding;
import com.lanbedex.createwitcheck.databinding.SettingPopupwindowBinding;

import java.util.List;

/**
 * 首页右上角的设置菜单 (setting_popupwindow): a list of items (消息中心, 检查更新, 退出登录 ...) shown
 * below the title bar. The first item carries a red badge with the unread notice count when it is
 * not 0. Tapping an item closes the menu and tells the listener; tapping outside the list closes it.
 */
public class SettingPopupWindow extends PopupWindow {

    /**
     * Kept as given; a null list makes getCount return 0, so the menu shows no rows.
     */
    private final List<String> mItems;
    /**
     * Shown on the first row's badge and compared as a string, so "0" hides the badge but "00"
     * would show it.
     */
    private final String mMsgCount;
    private final MenuAdapter mAdapter;
    // 高亮的菜单项，-1 为没有
    private int mCheckItem = -1;
    private OnItemClickListener mListener;

    public SettingPopupWindow(Context ctx, List<String> items, String msgCount) {
        super(ctx);
        mItems = items;
        mMsgCount = msgCount;
        SettingPopupwindowBinding binding = SettingPopupwindowBinding.inflate(LayoutInflater.from(ctx));
        setContentView(binding.getRoot());
        // Filling the screen in both directions lets the transparent bgView lie around the list,
        // so a tap beside the list lands on it and dismisses the window.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the popup take the back key, and the transparent background
        // drawable lets PopupWindow react to touches outside it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mAdapter = new MenuAdapter(ctx);
        binding.lvMenu.setAdapter(mAdapter);
        binding.lvMenu.setOnItemClickListener((parent, view, position, id) -> {
            // The window is dismissed before the listener runs, so any screen or dialog the
            // listener opens appears with the menu already gone.
            dismiss();
            if (mListener != null) {
                mListener.onItemClick(view, position);
            }
        });
        binding.bgView.setOnClickListener(v -> dismiss());
    }

    /**
     * Highlights the item at position; -1 highlights none.
     */
    public void setCheckItem(int position) {
        // A value that matches no row, such as -1, leaves every name black.
        mCheckItem = position;
        mAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private class MenuAdapter extends BaseAdapter {

        private final Context mContext;

        MenuAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            // With a null list the count is 0, so getItem and getView are never asked for a row.
            return mItems == null ? 0 : mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id; the rows have no stable ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemLvSettingMenuBinding vb;
            // Setup that is the same for every row runs only when a row view is first inflated;
            // recycled rows get their binding back from the tag.
            if (convertView == null) {
                vb = ItemLvSettingMenuBinding.inflate(LayoutInflater.from(mContext), parent, false);
                vb.getRoot().setTag(vb);
                // 没有菜单图标
                vb.ivIcon.setVisibility(View.GONE);
                vb.tvTabRed.setBackgroundResource(R.drawable.shape_show_red_bg);
                vb.tvTabRed.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                vb = (ItemLvSettingMenuBinding) convertView.getTag();
            }
            // Name colour and badge are set on every bind, so a recycled row never keeps the
            // highlight or badge of the row it showed before.
            vb.tvName.setText(mItems.get(position));
            vb.tvName.setTextColor(ContextCompat.getColor(mContext,
                    position == mCheckItem ? R.color.appThemeColor : R.color.blackColor));
            // 消息中心的未读数
            boolean showCount = position == 0 && !TextUtils.isEmpty(mMsgCount) && !"0".equals(mMsgCount);
            // With a count of "3", row 0 shows a badge reading 3; a null, empty or "0" count, and
            // every row but the first, hide the badge and clear its text.
            vb.tvTabRed.setVisibility(showCount ? View.VISIBLE : View.GONE);
            vb.tvTabRed.setText(showCount ? mMsgCount : "");
            return vb.getRoot();
        }
    }
}
