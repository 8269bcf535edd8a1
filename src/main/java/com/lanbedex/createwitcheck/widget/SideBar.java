/*
 * Splits the content height into equal cells, one per entry of LETTERS, each drawn centred in its
 * cell, the chosen one bold in the theme colour. onTouchEvent maps the finger's y to a cell, and
 * only a change of cell updates choose, calls the listener, updates the overlay and redraws; up or
 * cancel clears the choice. The overlay TextView and the listener are both optional.
 */
package com.lanbedex.createwitcheck.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanbedex.createwitcheck.R;

/**
 * 右侧字母索引条: draws A..Z and # from top to bottom. Touching or sliding over it picks the letter
 * under the finger, tells the listener and shows the letter in the overlay TextView; lifting the
 * finger hides the overlay.
 */
public class SideBar extends View {

    /**
     * The order here is the order on screen and the index range of choose; cell height is content
     * height divided by the length of this array, so adding an entry makes every cell shorter.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTextColor;
    private final int mChooseColor;

    // 当前选中的字母，-1 为没有
    private int choose = -1;
    /**
     * Belongs to the caller's layout; this view only sets its text and visibility.
     */
    private TextView mTextDialog;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextColor = ContextCompat.getColor(context, R.color.blackLightColor);
        mChooseColor = ContextCompat.getColor(context, R.color.appThemeColor);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is in sp, so letters follow the user's font scale, while the cell height
        // follows only the view's height.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /**
     * The overlay that shows the touched letter.
     */
    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A 540 px content height gives 27 cells of 20 px each.
        float singleHeight = (float) height / LETTERS.length;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // Read once per draw: colour and fake bold don't change ascent or descent, so the same
        // metrics hold for every letter.
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == choose ? mChooseColor : mTextColor);
            mPaint.setFakeBoldText(i == choose);
            // 每个字母在自己格子里垂直居中
            float y = getPaddingTop() + singleHeight * i + singleHeight / 2 - (fm.ascent + fm.descent) / 2;
            // Ascent is negative, so subtracting (ascent + descent) / 2 moves the baseline down by
            // half the glyph height: with ascent -28 and descent 7, a cell centre at 30 gives a
            // baseline at 40.5.
            canvas.drawText(LETTERS[i], x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Before layout there is no height to divide by, but the touch is still taken.
                if (height <= 0) {
                    return true;
                }
                // With 540 px of content and a top padding of 10, a touch at y 215 gives 205 / 540
                // * 27 = 10.25, so index 10, which is "K".
                int index = (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
                // A finger dragged above or below the bar clamps to "A" or "#"; the int cast
                // truncates toward zero, so a y just above the top also gives 0.
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // Movement within one cell sends nothing, so the listener gets one call per letter
                // entered rather than one per move event.
                if (index != choose) {
                    choose = index;
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(LETTERS[index]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting means that touching the same letter in the next gesture counts as a
                // change and calls the listener again.
                choose = -1;
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.GONE);
                }
                invalidate();
                return true;
            default:
                // Every other action is consumed too, so the bar keeps the whole gesture.
                return true;
        }
    }

    public interface OnTouchingLetterChangedListener {
        /**
         * Receives the letter string itself, for example "#", not its index.
         */
        void onTouchingLetterChanged(String s);
    }
}
