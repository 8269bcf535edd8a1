/*
 * Formats a millisecond duration as zero-padded minutes and seconds with Chinese unit suffixes;
 * for example, 125000 becomes "02分05秒".
 */
package com.lanbedex.createwitcheck.utils;

public class TimeUtils {

    public static final long DELAYED_TIME = 1100;

    /**
     * 时间解析
     */
    public static String timeParse(long time) {
        String timeString = "";
        String minuteString; //分
        String secondString; //秒
        long minute; // 分
        long second; //秒

        minute = time / (60 * 1000); // 分
        // The leftover milliseconds are rounded to the nearest second; for example, 61499 gives
        // minute 1 and round(1.499) = 1.
        second = Math.round((float) (time % (60 * 1000)) / 1000); // 秒
        // Padding applies only below 10, so 100 or more minutes print all their digits.
        if (minute < 10) {
            minuteString = "0";
            minuteString += minute;
            timeString += minuteString;
        } else {
            timeString += minute;
        }
        timeString += "分";
        if (second < 10) {
            secondString = "0";
            secondString += second;
            timeString += secondString;
        } else {
            timeString += second;
        }
        timeString += "秒";
        return timeString;
    }
}
