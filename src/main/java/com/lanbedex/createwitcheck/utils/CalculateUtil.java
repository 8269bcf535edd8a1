/*
 * The arithmetic helpers parse decimal strings into BigDecimal, apply one operation with a fixed
 * scale and rounding mode, and return the result as a string; a string that is not a valid number
 * makes the constructor throw NumberFormatException. The other helpers format doubles, compute
 * signed progress percentages, compare integer strings, reset stored login fields and a global,
 * and convert between dp and px.
 */
package com.lanbedex.createwitcheck.utils;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lanbedex.createwitcheck.global.Constants;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 *
 * 处理float加减乘除的工具类
 */

public class CalculateUtil {

    /**
     * 处理总营业额的方法
     * @param totalMoney
     * @return
     */
    public static String calculateSingleData(String totalMoney) {
        // Dividing by 10000 always terminates, so divide needs no scale here. Half-down then keeps
        // two places: "123456" gives 12.3456 and then 12.35, while "50" gives 0.005 and then 0.00
        // because an exact half goes down.
        BigDecimal p1 = new BigDecimal(totalMoney);//被除数（年分成为以万为单位）
        BigDecimal p2 = new BigDecimal("10000");//除数（年分成为以万为单位）
        String incomeData = "" + p1.divide(p2).setScale(2, BigDecimal.ROUND_HALF_DOWN);
        return incomeData;
    }

    /**
     * 处理总营业额的方法
     * @param totalMoney
     * @return
     */
    public static String calculateSingleDatas(String totalMoney) {
        BigDecimal p1 = new BigDecimal(totalMoney);//被除数（年分成为以万为单位）
        BigDecimal p2 = new BigDecimal("10000");//除数（年分成为以万为单位）
        // Rounds to whole units: "125000" becomes 12.5 and then 12, since an exact half is rounded
        // down.
        String incomeData = "" + p1.divide(p2).setScale(0, BigDecimal.ROUND_HALF_DOWN);
        return incomeData;
    }

    /**
     * 处理总营业额的方法
     * @param totalMoney
     * @return
     */
    public static String calculateSingleData(String totalMoney, TextView textView) {
        BigDecimal p1 = new BigDecimal(totalMoney);//被除数（年分成为以万为单位）
        BigDecimal p2 = new BigDecimal("10000");//除数（年分成为以万为单位）
        String incomeData = "" + p1.divide(p2).setScale(2, BigDecimal.ROUND_HALF_DOWN);
        textView.setText("\u00A5" + incomeData+"w");
        return incomeData;
    }

    //进度条计算 只针对整数
    public static int getProgress(int a,int b){
        // Returns b as a percentage of a, truncated. A zero a gives 100 for any nonzero b and 0
        // when both are zero. Example: a=200, b=50 gives 25, and b=-50 gives -25.
        if(a==0&&b!=0){
            return 100;
        }else if(a==0&&b==0){
            return 0;
        }else{
            int progress;
            int c;
            if(b<0){
                int tempB = Math.abs(b);
                c = (tempB*100)/a;
                progress = c*-1;
            }else{
                c = (b*100)/a;
                progress = c;
            }
            return progress;
        }
    }

    //进度条计算 只针对浮点型
    public static int getProgress(float a,float b){
        // Same rules as the int overload, but the quotient is computed in float before the cast
        // truncates it: a=3, b=1 gives 33.
        if(a==0&&b!=0.0f){
            return 100;
        }else if(a==0&&b==0.0f){
            return 0;
        }else{
            int progress;
            float c;
            // The int cast sends -1 < b < 0 to the else branch, which still yields a negative or
            // zero value because b keeps its sign.
            if((int)b<0){
                float tempB = Math.abs(b);
                c = (tempB/a)*100*-1;
                progress = (int)c;
            }else{
                c = (b/a)*100;
                progress = (int)c;
            }
            return progress;
        }
    }

    /**
     * 保留两位小数的方法
     * @param price
     * @return
     */
    public static String doublePrice(double price) {
        // Uses the default locale's separators and HALF_EVEN rounding, applied to the exact binary
        // value of price rather than its decimal literal.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(new BigDecimal(price));
    }

    public static double doublePrice1(String price) {
        // Locale.ROOT keeps '.' as the decimal point so Double.parseDouble can read the output.
        // FLOOR rounds toward negative infinity: "3.149" gives 3.14 and "-1.001" gives -1.01.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        df.setRoundingMode(RoundingMode.FLOOR);
        return Double.parseDouble(df.format(new BigDecimal(price)));
    }

    /**
     * 保留整数的方法
     * @param price
     * @return
     */
    public static String doublePrices(double price) {
        // Uses DecimalFormat's HALF_EVEN default, so 2.5 gives 2 and 3.5 gives 4.
        DecimalFormat df = new DecimalFormat("0");
        return df.format(new BigDecimal(price));
    }

    /**
     * 加法算法
     * @param totalMoney
     * @param listMoney
     * @return
     */
    public static String addData(String totalMoney,String listMoney){
        BigDecimal bigNum1 = new BigDecimal(totalMoney);
        BigDecimal bigNum2 = new BigDecimal(listMoney);
        String t1 = bigNum1.add(bigNum2).setScale(0, BigDecimal.ROUND_HALF_DOWN) + "";
        return t1;
    }

    /**
     * 减法算法
     * @param totalMoney
     * @param listMoney
     * @return
     */
    public static String subTractData(String totalMoney,String listMoney){
        BigDecimal bigNum1 = new BigDecimal(totalMoney);
        BigDecimal bigNum2 = new BigDecimal(listMoney);
        String t1 = bigNum1.subtract(bigNum2).setScale(0, BigDecimal.ROUND_HALF_DOWN) + "";
        return t1;
    }

    /**
     * 减法算法
     * @param totalMoney
     * @param listMoney
     * @return
     */
    public static String subTractDatas(String totalMoney,String listMoney){
        BigDecimal bigNum1 = new BigDecimal(totalMoney);
        BigDecimal bigNum2 = new BigDecimal(listMoney);
        // Keeps two places, half-down: "1" minus "0.125" is 0.875, returned as "0.87".
        String t1 = bigNum1.subtract(bigNum2).setScale(2, BigDecimal.ROUND_HALF_DOWN) + "";
        return t1;
    }

    /**
     * 乘法算法
     * @param totalMoney
     * @param listMoney
     * @return
     */
    public static String multipyData(String totalMoney,String listMoney){
        BigDecimal bigNum1 = new BigDecimal(totalMoney);
        BigDecimal bigNum2 = new BigDecimal(listMoney);
        String t1 = bigNum1.multiply(bigNum2).setScale(0, BigDecimal.ROUND_HALF_DOWN) + "";
        return t1;
    }

    /**
     * 除法算法
     * @param totalMoney
     * @param listMoney
     * @return
     */
    public static String divideData(String totalMoney,String listMoney){
        BigDecimal bigNum1 = new BigDecimal(totalMoney);
        BigDecimal bigNum2 = new BigDecimal(listMoney);
        // Quotient rounded half-down to an integer: "7" / "2" is 3.5, returned as "3". A zero
        // divisor throws ArithmeticException.
        String t1 = bigNum1.divide(bigNum2, 0, BigDecimal.ROUND_HALF_DOWN) + "";
        return t1;
    }

    /**
     * 除法算法(与divideData相比，丢弃算法)
     * @param totalMoney
     * @param listMoney
     * @return
     */
    public static String divideDatas(String totalMoney,String listMoney){
        BigDecimal bigNum1 = new BigDecimal(totalMoney);
        BigDecimal bigNum2 = new BigDecimal(listMoney);
        // Truncates to two places instead: "2" / "3" gives "0.66", where HALF_DOWN would give
        // 0.67.
        String t1 = bigNum1.divide(bigNum2, 2, BigDecimal.ROUND_DOWN) + "";
        return t1;
    }

    /**
     * 判断时间是否有加，如果时间比上次输入的时间大，返回值大于0，否则返回值小于等于0
     * @param str1
     * @param str2
     * @return
     */
    public static int isDateBigger(String str1,String str2){
        int int1 = Integer.parseInt(str1);
        int int2 = Integer.parseInt(str2);
        // Both strings must be plain integers. The result is positive when str2 is larger: "5" and
        // "8" give 3.
        int result = int2 - int1;
        return result;
    }

    //清除掉有关用户的所有信息 包括token等等
    public static void clearData(){
        // Overwrites the keys with empty values instead of removing them, so later reads see "" or
        // false rather than a caller's default.
        SPUtils.getInstance().put("access_token_order", "");
        SPUtils.getInstance().put("mendian_name", "");
        SPUtils.getInstance().put("user_name","");
        SPUtils.getInstance().put("user_id", "");
        SPUtils.getInstance().put("bind_mini",false);
        SPUtils.getInstance().put("mShopName","");
        Constants.RESULT_BEAN = null;
    }


    /**
     * Converts between dp and px using the display density; only the Context overload of dp2px
     * returns an int.
     */
    public static class DensityTool {
        //dp转px
        public static float dp2px(Resources resources, float dp) {
            final float scale = resources.getDisplayMetrics().density;
            // Adds 0.5 but keeps the fraction: 10 dp at density 2.0 returns 20.5.
            return dp * scale + 0.5f;
        }

        //dp转pxInt,四舍五入
        public static int dp2px(Context context, float dp) {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds non-negative values to the nearest integer:
            // 10.3 dp at density 2.0 gives 20.6 + 0.5 = 21.1, so 21.
            return (int) (dp * scale + 0.5f);
        }

        //px转dp
        public static float px2dp(Resources resources, float px) {
            final float scale = resources.getDisplayMetrics().density;
            // Also adds 0.5 without truncating: 30 px at density 2.0 returns 15.5.
            return px / scale + 0.5f;
        }

        //屏幕像素密度
        public static int getDpi(Context context) {
            return context.getResources().getDisplayMetrics().densityDpi;
        }
    }
}
