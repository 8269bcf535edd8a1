/*
 * Turns a past Date into relative text in years, months, days, hours or minutes, and parses
 * "yyyy-MM-dd HH:mm:ss" strings. A month is counted as 31 days and a year as 372 days.
 */
package com.lanbedex.createwitcheck.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {
    // 毫秒与毫秒的倍数

    private const val day = (24 * 60 * 60 * 1000).toLong()
    private const val hour = (60 * 60 * 1000).toLong()
    private const val minute = (60 * 1000).toLong()
    private const val month = day * 31
    private const val year = day * 31 * 12

    // 时间的格式
    private val fmt: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)

    /**
     * 得到不同维度的时间字符串
     *
     * @param date 时间
     * @return 对应的时间字符串
     */
    @JvmStatic
    fun getTimeFormatText(date: Date?): String? {
        if (date == null) {
            return null
        }
        // The checks run from the largest unit down and the quotient is truncated, so a diff of 90
        // minutes gives 1 hour. A diff of one minute or less, or a future date, gives the "just
        // now" text.
        val diff = Date().time - date.time
        var r: Long = 0
        if (diff > year) {
            r = diff / year
            return r.toString() + "年前"
        }
        if (diff > month) {
            r = diff / month
            return r.toString() + "月前"
        }
        if (diff > day) {
            r = diff / day
            return r.toString() + "天前"
        }
        if (diff > hour) {
            r = diff / hour
            return r.toString() + "小时前"
        }
        if (diff > minute) {
            r = diff / minute
            return r.toString() + "分钟前"
        }
        return "刚刚"
    }

    /**
     * 将字符串解析成日期
     *
     * @param date 时间字符串
     * @return 解析得到的日期，解析失败时为 null
     */
    @JvmStatic
    fun fomatDate(date: String?): Date? {
        // Returns null for null input, or for text the shared formatter cannot parse after
        // printing the stack trace.
        var date1: Date? = null
        try {
            if (date != null) date1 = fmt.parse(date)
        }catch (e: ParseException) {
            e.printStackTrace()
        }

        return date1
    }
}
