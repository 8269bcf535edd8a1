package com.lanbedex.createwitcheck.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * The pager of activity_scalp_check_report2, whose binding names it; nothing opens that screen, so
 * it is a plain ViewPager, made by the layout's inflation.
 */
public class VerticalViewPager extends ViewPager {

    /**
     * There is only the inflation constructor, so this class cannot be built from code with a
     * context alone.
     */
    public VerticalViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
