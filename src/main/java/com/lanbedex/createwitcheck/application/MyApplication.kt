/*
 * Sets up app-wide state at process start. It publishes itself through the static instances field,
 * registers a lifecycle listener that reapplies screen density scaling to activities, registers
 * the crash handler and configures the logging and toast utilities. adapterScreen is driven only
 * by the callbacks, and it reads the orientation from the application's resources, not from the
 * activity.
 */
package com.lanbedex.createwitcheck.application

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.multidex.MultiDexApplication

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.lanbedex.createwitcheck.R
import com.lanbedex.createwitcheck.utils.CrashHandler
import com.lanbedex.createwitcheck.utils.DensityUtils

class MyApplication : MultiDexApplication(){

    /**
     * Kept as a field so the handler obtained in onCreate stays referenced for the application's
     * lifetime.
     */
    private lateinit var mCrashHandler:CrashHandler
    companion object{

        @JvmStatic
        lateinit var instances:MyApplication
    }

        //创建屏幕适配器 方法
        fun adapterScreen(activity: Activity){
        // A landscape configuration passes a design width of 1920f; portrait or undefined passes
        // 1080f.
        if (this.resources.configuration.orientation==Configuration.ORIENTATION_LANDSCAPE){
            //横屏
            DensityUtils.setDensity(this,activity,1920f)
        }else{
            //竖屏
            DensityUtils.setDensity(this,activity,1080f)
        }
    }
    override fun onCreate() {
        super.onCreate()
        // Assigned before the toast setup below, which passes instances as the Context.
        instances=this

        //得到适配器监听
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks{
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                adapterScreen(activity)
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {
                // Reapplied on every resume, so the scaling follows whatever orientation is
                // current at that moment.
                adapterScreen(activity)
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }

        })


        // 错误异常捕获
        mCrashHandler = CrashHandler.getInstance()
        // 注册异常捕获
        mCrashHandler.init(applicationContext, this::class.java)

        // Runs before the LogUtils and ToastUtils configuration below.
        Utils.init(this)

        LogUtils.getConfig().setConsoleSwitch(true)

        // Changes the shared default maker, so later toasts built from it use these colours and
        // size 14.
        ToastUtils.getDefaultMaker()
            .setBgColor(ContextCompat.getColor(instances, R.color.blackHighColor))
            .setTextColor(ContextCompat.getColor(instances, R.color.white))
            .setTextSize(14)
    }

}
