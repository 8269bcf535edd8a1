/*
 * getItemOffsets reserves room to the right of each item but the last, and onDraw paints the
 * drawable into that room, beneath the items. Both apply the same position test, so a reserved gap
 * always gets a bar and no bar is painted where no gap was reserved.
 */
package com.lanbedex.createwitcheck.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表的分割线: draws the drawable as a vertical bar between neighbouring items of a
 * horizontal list, as wide as the drawable.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public HorizontalDividerItemDecoration(Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // A view that is being removed can report NO_POSITION; it gets no offset.
        int position = parent.getChildAdapterPosition(view);
        // 最后一项后面不画分割线
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            // Only the right side is widened: with 4 items, items 0 to 2 each get the bar's width
            // after them and item 3 gets nothing.
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The bar spans the list's height inside its padding, the same for every item.
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starting from the child's right edge plus its margin and current translation keeps
            // the bar beside an item that is moving in an animation.
            int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
            int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
