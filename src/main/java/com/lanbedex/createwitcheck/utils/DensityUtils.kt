/*
 * Rescales an activity's display metrics so that dp sizes follow the screen width divided by a
 * design width, in both orientations. The application's metrics are only read, and the activity's
 * metrics are overwritten. setDensity therefore has to run before that activity inflates views for
 * the views to pick up the new density.
 */
package com.lanbedex.createwitcheck.utils

import android.app.Activity
import android.app.Application
import android.util.DisplayMetrics

/**
 * 屏幕适配工具类
 */
object DensityUtils {
    const val  WIDTH: Float =1080f
    const val HEIGHT: Float=1920f
    private var appDensity: Float = 0f
    private var appScaleDensity: Float = 0f
    /**
     * 横竖屏都用竖屏适配方案，也就是都根据宽来实现适配
     * @param application application
     * @param activity 要适配的activity
     * @param value 设计图尺寸 例横向1080px，则传1080
     */
    fun setDensity(application: Application, activity: Activity, value: Float) {
        val appDisplayMetrics : DisplayMetrics = application.resources.displayMetrics

        appDensity = appDisplayMetrics.density
        appScaleDensity = appDisplayMetrics.scaledDensity

        // 目标density，因为是竖屏适配，所以直接用宽算dp
        val targetDensity = appDisplayMetrics.widthPixels / value
        // 目标scaleDensity
        val targetScaleDensity = targetDensity * (appScaleDensity / appDensity)
        // 目标densityDpi
        val targetDensityDpi = (targetDensity * 160).toInt()
        val activityDisplayMetrics =activity.resources.displayMetrics
        activityDisplayMetrics.apply {
            density = targetDensity
            scaledDensity = targetScaleDensity
            densityDpi = targetDensityDpi
        }

    }
}
