package com.lanbedex.createwitcheck.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager whose scrolling can be turned off, so a RecyclerView inside a
 * ScrollView or NestedScrollView leaves the scrolling to its parent.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    /**
     * Starts true, so the list scrolls like a plain LinearLayoutManager until turned off.
     */
    private boolean isScrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both must hold: turning the flag on never makes a horizontal manager scroll vertically.
        return isScrollEnabled && super.canScrollVertically();
    }
}
