package com.lanbedex.createwitcheck.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanbedex.createwitcheck.BuildConfig;

/**
 * 全局帮助类: debug switch, debug logging, JSON serialisation of request beans, and the device and
 * app values sent with every request (MySystemParam).
 */
public class GloHelper {

    /**
     * Field names are the JSON keys, and null fields are left out. HTML escaping is off so strings
     * such as base64 images go out as they are.
     */
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * True in debug builds: the test host is used and Auth.Debug is "true".
     */
    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    public static void logD(String tag, String msg) {
        if (isDebug()) {
            Log.d(tag, msg);
        }
    }

    /**
     * Serialises a bean or a map to a JSON string.
     */
    public static String parseObject2JsonString(Object o) {
        return GSON.toJson(o);
    }

    /**
     * Returns the device and app values; with refresh true they are read again first.
     */
    public static MySystemParam getMySystemParam(Context context, boolean refresh) {
        if (refresh) {
            // Dropping the cached instance makes getInstance build a fresh one with newly read
            // values.
            MySystemParam.instance = null;
        }
        return MySystemParam.getInstance(context);
    }

    /**
     * The device and app values, read once: app version name, Android version, device id and
     * device model.
     */
    public static class MySystemParam {

        /**
         * volatile, so that in the double-checked locking below another thread never sees a
         * half-built instance.
         */
        private static volatile MySystemParam instance;

        public String versionName;
        public String androidVersion;
        public String deviceid;
        public String devicemodel;

        private MySystemParam(Context context) {
            versionName = readVersionName(context);
            androidVersion = Build.VERSION.RELEASE;
            deviceid = readDeviceId(context);
            devicemodel = Build.MODEL;
        }

        public static MySystemParam getInstance(Context context) {
            if (instance == null) {
                synchronized (MySystemParam.class) {
                    if (instance == null) {
                        instance = new MySystemParam(context.getApplicationContext());
                    }
                }
            }
            return instance;
        }

        private static String readVersionName(Context context) {
            try {
                // Flags 0: only the version fields are needed.
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                if (info.versionName != null) {
                    return info.versionName;
                }
            } catch (Exception e) {
                Log.w("GloHelper", "versionName", e);
            }
            // Used when the package lookup fails or gives no version name.
            return BuildConfig.VERSION_NAME;
        }

        /**
         * The system's ANDROID_ID (no permission needed). Where the system has none, a 16-hex-digit
         * id of the same shape is made from the build fingerprint, so it is never null and stays
         * the same on this device.
         */
        private static String readDeviceId(Context context) {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                // The 32-digit upper-case MD5 is cut to its first 16 digits and lower-cased,
                // matching ANDROID_ID's 16 lower-case hex digits; the same build values always
                // give the same id.
                id = MD5Util.MD(Build.BRAND + Build.MODEL + Build.FINGERPRINT).substring(0, 16).toLowerCase();
            }
            return id;
        }
    }
}
