/*
 * Records the point of each finger-down in view coordinates and asks for a redraw; onDraw then
 * strokes one circle per stored point over the image that the base class draws. Points are only
 * ever added.
 */
package com.lanbedex.createwitcheck.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.lanbedex.createwitcheck.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 点选发根的图片 (the older Java twin of DrawImageViewKt, used by layouts only): every tap puts a
 * red circle on the photo.
 */
public class DrawImageView extends AppCompatImageView {

    private final List<PointF> points = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;

    public DrawImageView(Context context) {
        this(context, null);
    }

    public DrawImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Radius and stroke are given in dp: at density 2 the radius is 20 px and the stroke 4 px,
        // so each circle is about 40 px across.
        mRadius = 10 * density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * density);
        mPaint.setColor(ContextCompat.getColor(context, R.color.redColor));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN adds a point, so a drag leaves a single circle where it started;
        // returning true for every action keeps the rest of the gesture on this view, so parents
        // and click handling never see it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            points.add(new PointF(event.getX(), event.getY()));
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so the circles land on top of it.
        super.onDraw(canvas);
        for (PointF p : points) {
            canvas.drawCircle(p.x, p.y, mRadius, mPaint);
        }
    }
}
