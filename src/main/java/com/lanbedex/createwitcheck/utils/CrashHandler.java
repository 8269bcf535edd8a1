/*
 * Records uncaught exceptions to a log file under the app's files directory and then passes each
 * one on to the handler that was installed before it. init() must run first, since it stores the
 * Context used to find the directory and swaps this object in as the default handler. Each crash
 * then goes through uncaughtException, which writes the file and chains on.
 */
package com.lanbedex.createwitcheck.utils;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全局异常捕获: writes the stack trace of an uncaught exception, with the device and app version,
 * to files/crash/ and then hands the exception on to the default handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Created eagerly, so every getInstance() call shares one handler and its stored Context.
     */
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;
    private Class<?> mClass;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * The class is the one that registered the handler; it is only written to the log.
     */
    public void init(Context context, Class<?> clazz) {
        mContext = context;
        mClass = clazz;
        // The previous handler is saved before this one replaces it; calling init() a second time
        // would save this same object here, so it is called once.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The file is written first, because the handler it chains to may end the process.
        saveCrashInfo(thread, ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashInfo(Thread thread, Throwable ex) {
        // Hyphens keep the file name free of colons, and the fixed-width order sorts by time; two
        // crashes in the same second share one name.
        String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA).format(new Date());
        File dir = new File(mContext.getFilesDir(), "crash");
        // If the directory can neither be found nor made, nothing is written, but the exception is
        // still passed on.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // FileWriter without append replaces a file of the same name, and try-with-resources
        // closes the writer even if a write throws.
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".log")))) {
            writer.println("time: " + time);
            writer.println("app: " + com.lanbedex.createwitcheck.BuildConfig.VERSION_NAME + " (" + com.lanbedex.createwitcheck.BuildConfig.VERSION_CODE + ")");
            writer.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
            writer.println("registered by: " + (mClass == null ? "" : mClass.getName()));
            writer.println("thread: " + thread.getName());
            ex.printStackTrace(writer);
        } catch (Exception e) {
            android.util.Log.e("CrashHandler", "saveCrashInfo", e);
        }
    }
}
