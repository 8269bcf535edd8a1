package com.lanbedex.createwitcheck.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类
 */
public class SoftKeyboardUtils {

    /**
     * True when the keyboard covers part of the screen: the visible part of the window then ends
     * above two thirds of the screen height.
     */
    public static boolean isSoftShowing(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int screenHeight = decorView.getHeight();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Integer maths: a 1800 px decor view gives a limit of 1200, so a visible frame ending at
        // 1000 counts as the keyboard showing. Before layout the height is 0, and the result is
        // false for any non-negative bottom.
        return screenHeight * 2 / 3 > rect.bottom;
    }

    /**
     * Toggles the keyboard: hides it when it is shown, shows it when it is hidden.
     */
    public static void showOrHideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput flips whatever the current state is, so two calls in a row return
            // the keyboard to how it started.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
