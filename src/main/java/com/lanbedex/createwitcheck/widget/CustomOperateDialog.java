package com.lanbedex.createwitcheck.widget;

import android.content.Context;
import android.view.LayoutInflater;

import com.lanbedex.createwitcheck.databinding.PopupItemViewBinding;
import com.xujiaji.happybubble.BubbleDialog;

/**
 * 客户列表的操作气泡: a bubble next to the clicked row with an edit button and a delete button
 * (popup_item_view). Each button calls its listener; the caller dismisses the bubble.
 */
public class CustomOperateDialog extends BubbleDialog {

    private OnClickCustomButtonListener mListener1;
    private OnClickCustomButtonListener mListener2;

    public CustomOperateDialog(Context context) {
        super(context);
        PopupItemViewBinding binding = PopupItemViewBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // 编辑
        binding.editBtn.setOnClickListener(v -> {
            // With no listener the tap does nothing. Either way the bubble stays open, because it
            // is never dismissed in this class.
            if (mListener1 != null) {
                mListener1.onClick();
            }
        });
        // 删除
        binding.deleteBtn.setOnClickListener(v -> {
            if (mListener2 != null) {
                mListener2.onClick();
            }
        });
    }

    /**
     * The edit button.
     */
    public void setClickListener1(OnClickCustomButtonListener listener) {
        // Replaces any earlier listener, and null turns the button off. setClickListener2 follows
        // the same rule.
        mListener1 = listener;
    }

    /**
     * The delete button.
     */
    public void setClickListener2(OnClickCustomButtonListener listener) {
        mListener2 = listener;
    }

    public interface OnClickCustomButtonListener {
        void onClick();
    }
}
