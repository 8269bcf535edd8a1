/*
 * A VideoView whose measurement ignores the size of the loaded video: onMeasure takes whatever the
 * parent's measure specs offer, and the three constructors only pass through to VideoView.
 */
package com.lanbedex.createwitcheck.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 全屏播放的 VideoView: fills the space its parent gives it instead of keeping the video's
 * aspect ratio.
 */
public class CustomerVideoView extends VideoView {

    public CustomerVideoView(Context context) {
        super(context);
    }

    public CustomerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 as the wished size gives the spec's size for EXACTLY and AT_MOST,
        // but 0 for UNSPECIFIED, so inside a parent that measures without limits the view measures
        // 0 in that direction.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
