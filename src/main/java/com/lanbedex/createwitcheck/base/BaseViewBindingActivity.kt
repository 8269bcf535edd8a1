/*
 * Base activity that pairs a ViewModel with a view binding, both resolved by reflection from the
 * subclass's two type arguments in that order. onCreate builds them and registers the activity
 * with StackUtils. It then sets up the immersion bar and loading HUD, restores pageState and calls
 * the subclass's initData. Finally it registers a network callback that opens NotNetWorkActivity
 * when no connection remains and closes it when Wi-Fi connects. onDestroy undoes this: it hides
 * the HUD, cancels OkGo requests tagged with the activity, removes it from the stack, drops the
 * binding and unregisters the callback.
 */
package com.lanbedex.createwitcheck.base

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.lanbedex.createwitcheck.R
import com.lanbedex.createwitcheck.ui.activity.not_network.NotNetWorkActivity
import com.lanbedex.createwitcheck.utils.LogUtils
import com.lanbedex.createwitcheck.utils.StackUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.kaopiz.kprogresshud.KProgressHUD
import com.lzy.okgo.OkGo

import java.io.IOException
import java.lang.reflect.ParameterizedType

abstract class BaseViewBindingActivity <VM : ViewModel, VB : ViewBinding>: AppCompatActivity() {

     /**
      * Set to this activity at the start of onCreate.
      */
     protected lateinit var context: Context
     /**
     * 获取到activity 的ViewModel,因为这里的ViewModel用的是字节码的方式去拿的,所以不会为null
     *
     */
    protected lateinit var vm: VM
    /**
     * Exposed as a plain field to Java subclasses.
     */
    @JvmField
    protected var stackUtils: StackUtils  = StackUtils.getInstance()
    /**
     * Written to the saved state under "pageState" and read back in onCreate; true when there is
     * no saved state.
     */
    var pageState = true
    private var vbTemp: VB? = null
    val vb: VB
        get() = vbTemp!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //mvvm
        context = this@BaseViewBindingActivity
        val type = javaClass.genericSuperclass as ParameterizedType?
        val clazz = type!!.actualTypeArguments[0] as Class<VM>
        // NewInstanceFactory needs VM to have a public no-argument constructor; the provider
        // returns the same instance across configuration changes.
        vm = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(clazz)
        val clazzVB = type.actualTypeArguments[1] as Class<VB>
        val method = clazzVB.getMethod("inflate", LayoutInflater::class.java)
        vbTemp = method.invoke(null, layoutInflater) as VB
        // Requested before setContentView, which Android requires for window features.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(vb.root)
        stackUtils = StackUtils.getInstance()
        stackUtils.addActivityToStack(this)

        initImmersionBar()
        // Runs before initData so that initData can call showLoading, since mLoading is lateinit.
        initLoading()
        savedInstanceState?.let {
            pageState = savedInstanceState.getBoolean("pageState")
        }

        // Runs before the connectivity manager and network callback exist, so connectivityManager
        // is still null inside initData.
        initData()

        //实例化对象
        connectivityManager =  getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        //注册网络状态监听回调
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // 网络可连接
                // network is available for use

                activeNetworkInfo = connectivityManager?.activeNetworkInfo

                // Only a Wi-Fi connection closes the no-network page; for a mobile connection
                // nothing happens, so an open no-network page stays up.
                if (activeNetworkInfo != null && activeNetworkInfo!!.isConnected) {
                    if (activeNetworkInfo!!.type == ConnectivityManager.TYPE_WIFI) {
                        // WiFi网络已连接
                        stackUtils.finishActivity(NotNetWorkActivity::class.java)
                    } else if (activeNetworkInfo!!.type == ConnectivityManager.TYPE_MOBILE) {
                        // 移动网络已连接
                    }
                } else {
                    // 当前没有可用的网络连接
                    startActivity(
                        Intent(
                            this@BaseViewBindingActivity,
                            NotNetWorkActivity::class.java
                        )
                    )
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                // 网络不可用
                // lost network connection
                LogUtils.e("-----------没有连接上了网络Network is lost")
                // Opens the no-network page only when no network remains connected; each live
                // activity registers its own callback.
                activeNetworkInfo = connectivityManager?.activeNetworkInfo
                if (activeNetworkInfo == null || !activeNetworkInfo!!.isConnected) {
                    startActivity(Intent(this@BaseViewBindingActivity, NotNetWorkActivity::class.java))
                }
            }
        }

        // 注册网络状态变化监听回调
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Registered with a default request; the callback must be unregistered in onDestroy or
            // the activity stays referenced by the system service.
            connectivityManager?.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                networkCallback
            )
        }
    }

    private fun initImmersionBar() {
        //在BaseActivity里初始化
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.keyboardEnable(true).navigationBarColor(R.color.white)
            .hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init()
    }

    /**
     * Lets Java overrides declare IOException; onCreate calls it without catching, so a thrown
     * exception fails activity creation.
     */
    @Throws(IOException::class)
    abstract fun initData()

    /**
     * 初始化弹框
     */
    private fun initLoading() {
        mLoading = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel("加载中...")
    }

    protected fun showLoading() {
        // The isShowing guard keeps repeated calls from showing the HUD twice.
        if (!mLoading.isShowing) {
            mLoading.show()
        }

    }

    fun showLoading(showLabel: String?) {
        // The label is changed only when the HUD is hidden; a call while it is visible leaves the
        // current label.
        if (!mLoading.isShowing) {
            mLoading.setLabel(showLabel)
            mLoading.show()
        }
    }

    /**
     * 隐藏弹框
     */
    fun hideLoading() {
        if (mLoading.isShowing) {
            mLoading.dismiss()
        }
    }

    /**
     * Both are assigned during onCreate; calling showLoading or hideLoading before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mImmersionBar: ImmersionBar
    private lateinit var mLoading: KProgressHUD

    private var activeNetworkInfo: NetworkInfo? = null
    private var connectivityManager: ConnectivityManager?=null
    /**
     * Always assigned in onCreate, so onDestroy can unregister it.
     */
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    override fun onDestroy() {
        super.onDestroy()

        //关闭弹框
        hideLoading()
        // Cancels pending OkGo requests that were tagged with this activity.
        OkGo.getInstance().cancelTag(this)
        stackUtils.removeActivityFrom(this)
        // Reading vb after this point throws NullPointerException.
        vbTemp = null

        // 注销网络状态变化监听回调
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets onCreate restore pageState after the activity is recreated.
        outState.putBoolean("pageState", pageState)
    }

}
