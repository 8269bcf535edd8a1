/*
 * Keeps a target progress apart from the value being drawn. setProgress clamps the target and
 * either copies it straight into drawProgress or runs a ValueAnimator from 0 whose updates write
 * drawProgress and invalidate. onDraw fits a square inside the padding, inset by half the stroke,
 * draws the full background ring, then the progress arc rotated to start at 12 o'clock.
 */
package com.lanbedex.createwitcheck.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanbedex.createwitcheck.R;

/**
 * 圆环进度条（不显示数字）: a grey ring with an arc over it, from the top clockwise, covering
 * progress/100 of the circle (progress 0..100). The arc is painted with a sweep gradient through
 * the colours of setColorArray; the score text is shown by the caller next to it.
 */
public class NoNumberCircleProgressBar extends View {

    private static final int MAX = 100;
    /**
     * Milliseconds for any animation from 0 to its target, so a small target grows more slowly in
     * degrees per second than a large one.
     */
    private static final long ANIM_DURATION = 1000;

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private int[] colorArray;
    // 目标进度
    private int progress;
    // 当前画出的进度，动画时从 0 走到 progress
    private float drawProgress;
    private ValueAnimator mAnimator;

    public NoNumberCircleProgressBar(Context context) {
        this(context, null);
    }

    public NoNumberCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoNumberCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both rings share this 6 dp stroke; onDraw insets by half of it so the stroke stays
        // inside the padding.
        float ringWidth = 6 * getResources().getDisplayMetrics().density;
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(ringWidth);
        mBgPaint.setColor(ContextCompat.getColor(context, R.color.appBgColor));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(ringWidth);
        // Round caps extend the arc by half the stroke width past each end of the sweep.
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        // This plain theme colour is used until setColorArray supplies two or more colours.
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.appThemeColor));
    }

    /**
     * The colours of the arc, from its start to its end.
     */
    public void setColorArray(int[] colors) {
        // Only onDraw reads the array, building a fresh SweepGradient from it on each draw when it
        // has at least two colours.
        colorArray = colors;
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress(progress, false, 0);
    }

    /**
     * With animate, the arc grows from 0 to progress, starting after delay ms.
     */
    public void setProgress(int progress, boolean animate, long delay) {
        // Clamped to 0..100: 150 becomes 100, and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        // Cancelling a running animation first stops its update listener from overwriting
        // drawProgress once the new value is in place.
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (!animate) {
            drawProgress = this.progress;
            invalidate();
            return;
        }
        // The arc empties at once, even during the start delay, so the ring stays blank until the
        // animation begins.
        drawProgress = 0;
        mAnimator = ValueAnimator.ofFloat(0, this.progress);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.setStartDelay(delay);
        mAnimator.addUpdateListener(animation -> {
            // ofFloat yields Float values, unboxed here into drawProgress.
            drawProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the path, so insetting by half of it keeps the whole stroke
        // inside the padding.
        float half = mBgPaint.getStrokeWidth() / 2;
        mRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        // With a 200x120 px content box and a 12 px stroke (6 dp at density 2), the rect is
        // 188x108, so size is 108 and the ring becomes a 108 px square centred in the box.
        float size = Math.min(mRect.width(), mRect.height());
        if (size <= 0) {
            return;
        }
        // 居中成正方形
        float cx = mRect.centerX();
        float cy = mRect.centerY();
        mRect.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        canvas.drawArc(mRect, 0, 360, false, mBgPaint);
        if (colorArray != null && colorArray.length > 1) {
            // A SweepGradient starts at 3 o'clock; the canvas rotation below turns it along with
            // the arc, so the first colour sits at 12 o'clock, and with null positions the colours
            // are spaced evenly.
            mProgressPaint.setShader(new SweepGradient(cx, cy, colorArray, null));
        }
        // drawProgress 25 gives a 90 degree arc.
        float sweep = 360f * drawProgress / MAX;
        // 从12点钟方向开始
        canvas.save();
        // save and restore keep this rotation from affecting anything drawn after this view.
        canvas.rotate(-90, cx, cy);
        canvas.drawArc(mRect, 0, sweep, false, mProgressPaint);
        canvas.restore();
    }
}
