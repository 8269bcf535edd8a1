/*
 * setCurPercentage clamps the value and invalidates; onDraw draws the full rounded track inside
 * the padding and then, on top of it, a rounded fill from the left edge whose width is that
 * fraction of the track.
 */
package com.lanbedex.createwitcheck.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanbedex.createwitcheck.R;

/**
 * 横向进度条: a rounded bar whose left part, percentage (0..1) of its width, is filled with the
 * theme colour.
 */
public class SaleProgressView extends View {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    // 当前进度 0..1
    private float curPercentage;

    public SaleProgressView(Context context) {
        this(context, null);
    }

    public SaleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBgPaint.setColor(ContextCompat.getColor(context, R.color.appBgColor));
        mFillPaint.setColor(ContextCompat.getColor(context, R.color.appThemeColor));
    }

    public void setCurPercentage(float percentage) {
        // 1.5 becomes 1, and -0.2 becomes 0.
        curPercentage = Math.max(0f, Math.min(1f, percentage));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Nothing is drawn until the view has a content box, for example before layout.
        if (right <= left || bottom <= top) {
            return;
        }
        // A corner radius of half the height gives the bar fully round ends.
        float radius = (bottom - top) / 2;
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
        // At 0.4 on a track from 20 to 320 px, fillRight is 20 + 300 * 0.4 = 140.
        float fillRight = left + (right - left) * curPercentage;
        // At 0 there is no fill at all, and only the grey track shows.
        if (fillRight > left) {
            mRect.set(left, top, fillRight, bottom);
            canvas.drawRoundRect(mRect, radius, radius, mFillPaint);
        }
    }
}
