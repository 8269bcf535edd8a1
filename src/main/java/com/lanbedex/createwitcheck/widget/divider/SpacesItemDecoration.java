package com.lanbedex.createwitcheck.widget.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表间距: leaves a gap of verticalSpace dp between the rows of a vertical list (none above the
 * first row) and horizontalSpace dp on the left and right of every row. The gap is not painted,
 * so the list's background shows through it.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mVerticalSpace;
    private final int mHorizontalSpace;

    public SpacesItemDecoration(Context context, int verticalSpace, int horizontalSpace) {
        float density = context.getResources().getDisplayMetrics().density;
        // dp to px, rounded to nearest: 5 dp at density 1.5 is 7.5, which becomes 8 px.
        mVerticalSpace = (int) (verticalSpace * density + 0.5f);
        mHorizontalSpace = (int) (horizontalSpace * density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = mHorizontalSpace;
        outRect.right = mHorizontalSpace;
        // A gap above every row except the first is the same as a gap between rows. NO_POSITION
        // (-1) also gets none.
        outRect.top = position > 0 ? mVerticalSpace : 0;
        outRect.bottom = 0;
    }
}
