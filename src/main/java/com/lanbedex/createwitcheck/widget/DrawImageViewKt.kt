package com.lanbedex.createwitcheck.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.lanbedex.createwitcheck.R

/**
 * 点选发根的图片: shows the photo (as background or image); while [edit] is true every tap puts a
 * red circle on the photo. [num] is the number of circles and [bitmap] a picture of the photo
 * with the circles on it.
 */
class DrawImageViewKt @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val points = mutableListOf<PointF>()
    /**
     * A 10 dp radius; at density 2 that is 20 px, with a 4 px stroke.
     */
    private val radius = 10 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = ContextCompat.getColor(context, R.color.redColor)
    }

    /** 是否可以点选 */
    var edit: Boolean = false

    /** 已点选的个数 */
    val num: Int
        get() = points.size

    /** 照片连同画上的圆圈，视图还没有大小时为 null */
    val bitmap: Bitmap?
        get() {
            // Before layout, width and height are 0, and createBitmap would throw on them, hence
            // null.
            if (width <= 0 || height <= 0) return null
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // draw() renders the background, the image and onDraw's circles, so the bitmap matches
            // the screen. Each read makes a new ARGB_8888 bitmap of width*height*4 bytes: 1000x800
            // is 3.2 MB.
            draw(Canvas(bmp))
            return bmp
        }

    /** 清除所有圆圈 */
    fun clear() {
        points.clear()
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When not editable, touches get the normal ImageView handling, so click listeners still
        // work.
        if (!edit) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_DOWN) {
            points.add(PointF(event.x, event.y))
            invalidate()
        }
        // While editable, every event is consumed, so taps never reach click listeners.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        points.forEach { canvas.drawCircle(it.x, it.y, radius, paint) }
    }
}
