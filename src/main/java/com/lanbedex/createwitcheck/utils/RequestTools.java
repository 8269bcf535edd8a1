/*
 * Builds Auth objects for requests from the caller's token and the app and device values held by
 * GloHelper.MySystemParam, and holds private helpers for random strings and an MD5-based
 * signature. The two getAuth overloads fill the same fields but handle the device id differently.
 * The three-argument overload lowercases it and needs it non-null. The two-argument overload
 * accepts null, warns with a toast and uppercases it.
 */
package com.lanbedex.createwitcheck.utils;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.lanbedex.createwitcheck.application.MyApplication;
import com.lanbedex.createwitcheck.entity.Auth;

import java.util.Random;
import java.util.UUID;

/**
 * 请求的工具类,返回请求的秘钥串
 */
public class RequestTools {

    private static final String TAG = "RequestTools";
    private static final String s = "YOUR_APP_SECRET";

    public static Auth getAuth(String data, String token,String randomKey) {
        Auth auth = new Auth();
        String appId = "device_android";//第一步：appId
        String appVersion = ""+GloHelper.MySystemParam.getInstance(MyApplication.getInstances()).versionName; //第二步：appVersion
        String oSversion = GloHelper.MySystemParam.getInstance(MyApplication.getInstances()).androidVersion;
        String deviceId = GloHelper.MySystemParam.getInstance(MyApplication.getInstances()).deviceid;
        GloHelper.logD("tmd","deviceId:"+deviceId);
        auth.setAppId(appId);
        auth.setAppVersion(appVersion);
        auth.setOSVersion(oSversion);
        auth.setToken(token);
        // toLowerCase on a null deviceId throws NullPointerException, so this overload needs the
        // id to be set.
        auth.setDeviceId(deviceId.toLowerCase());
        auth.setDebug(""+GloHelper.isDebug());
        return auth;
    }


    public static Auth getAuth(String data, String token) {
        Auth auth = new Auth();
        String sessionId = UUID.randomUUID().toString();//第一步：session
        String appId = "device_android";//第一步：appId
        String appVersion = ""+GloHelper.MySystemParam.getInstance(MyApplication.getInstances()).versionName; //第二步：appVersion
        String oSversion = GloHelper.MySystemParam.getInstance(MyApplication.getInstances()).androidVersion;
        String deviceId = GloHelper.MySystemParam.getInstance(MyApplication.getInstances()).deviceid;
        if (deviceId == null) {
            ToastUtils.showShort("设备的deviceId为空！");
        }
        auth.setAppId(appId);
        auth.setAppVersion(appVersion);
        auth.setOSVersion(oSversion);
        auth.setToken(token);
        // A null id passes through as null; otherwise it is uppercased, unlike the lowercase form
        // in the other overload.
        auth.setDeviceId(deviceId == null ? null : deviceId.toUpperCase());
        auth.setDebug(""+GloHelper.isDebug());
        return auth;
    }

    //获取生成签名的随机key（UUID）
    private static String getRandomKey(Context context) {
        GloHelper.getMySystemParam(context,false);
        String randomKey = UUID.randomUUID().toString();
        return randomKey;
    }


    private static String getRandom(int count) {
        Random random = new Random();
        String ran = "";
        for (int i = 0; i < count; i++) {
            // Appends one decimal digit per pass, so the result has exactly count digits and may
            // start with 0.
            ran += random.nextInt(10);
        }
        return ran;
    }

    private static String getSign(String data, String RandomKey,String appid,String appVersion,String osVersion,String token){
        // The field order is part of the signed text, so reordering the inputs generally changes
        // the digest even when the values are the same.
        String str = data + RandomKey+appid+appVersion+osVersion+token+"YOUR_SIGN_SALT";
        String sign = MD5Util.MD(str);
        GloHelper.logD(TAG,"加密值："+sign.toLowerCase());
        // Lowercased both for the log and for the return value, so callers always get the
        // lowercase form of MD5Util.MD's output.
        return sign.toLowerCase();
    }

    public static void main(String[] args) {
        System.out.println(MD5Util.MD(s).toLowerCase());
    }
}
