package com.lanbedex.createwitcheck.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * 防止快速点击, and the app icon as a Bitmap for notifications.
 */
public class FastClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * One timestamp shared by every caller: a click on one button blocks a click on another within
     * the same second.
     */
    private static long lastClickTime;

    /**
     * True when this click comes within a second of the last accepted one; the caller then drops
     * it. A dropped click does not restart the second.
     */
    public static boolean isFastClick() {
        // elapsedRealtime ignores changes to the wall clock, so setting the time can neither block
        // nor free clicks.
        long now = SystemClock.elapsedRealtime();
        // 0 means no click has been accepted yet, so the first click always passes.
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * The launcher icon drawn into a Bitmap (an adaptive icon is not a BitmapDrawable).
     */
    public static Bitmap getAppIcon(Context context) {
        Drawable drawable = context.getApplicationInfo().loadIcon(context.getPackageManager());
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size reports -1; at least 1 px keeps createBitmap from
        // throwing.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
