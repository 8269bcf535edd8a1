package com.lanbedex.createwitcheck.utils

import android.content.Context

/**
 * dp 转 px
 */
object DPUtil {
    /**
     * Uses the context's current density, so on an activity it follows DensityUtils' adaptation.
     */
    fun dp2px(context: Context, dp: Int): Int {
        // Adding 0.5 rounds to nearest: 5 dp at density 1.5 is 7.5, giving 8 px.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
