/*
 * Sets a TextView to one of four labels, one for each band of 25 scores from 1 to 100. Any other
 * score, including 0, gets the fallback label.
 */
package com.lanbedex.createwitcheck.utils

import android.widget.TextView

object ProgressUtil {

    /**
     * 进度条
     *
     * @param score         当前分数
     * @param tvShowPercent 显示等级的控件
     */
    @JvmStatic
    fun setProgress(score: Int, tvShowPercent: TextView) {
        tvShowPercent.text = when (score) {
            in 1..25 -> "高风险"
            in 26..50 -> "低风险"
            in 51..75 -> "一般"
            in 76..100 -> "健康"
            else -> "未知"
        }
    }
}
