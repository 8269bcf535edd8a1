/*
 * Start screen that, on each resume, reloads the stored token, secures camera, storage and audio
 * permissions on API 23 and up, then routes after 2 s. With a network it opens login or, when a
 * token exists, the banner screen, and finishes; without one it opens the no-network screen but
 * stays alive, so coming back re-runs onResume and the whole check.
 */
package com.lanbedex.createwitcheck.ui.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity
import com.lanbedex.createwitcheck.base.BaseViewModel
import com.lanbedex.createwitcheck.databinding.ActivitySplashBinding
import com.lanbedex.createwitcheck.ui.activity.not_network.NotNetWorkActivity
import com.lanbedex.createwitcheck.utils.LogUtils

class SplashActivity : BaseViewBindingActivity<BaseViewModel, ActivitySplashBinding>() {

  var accessToken: String? = null

  /**
   * A pending navigation callback is replaced when a new one is posted, but is not removed at
   * finish, so one can fire after the activity is finished.
   */
  private val handler = Handler()

  private fun requestPermission() {
    val granted = PermissionUtils.isGranted(
      android.Manifest.permission.CAMERA,
      android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
      android.Manifest.permission.READ_EXTERNAL_STORAGE,
      android.Manifest.permission.RECORD_AUDIO
    )
    if (!granted) {
      PermissionUtils.permission(
        android.Manifest.permission.CAMERA,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.RECORD_AUDIO
      ).callback(object : PermissionUtils.SimpleCallback {
        override fun onGranted() {
          nextPage()
        }

        override fun onDenied() {
          ToastUtils.showShort("请授予所需权限")
          // Returning from the settings page resumes this activity, which checks the permissions
          // again.
          PermissionUtils.launchAppDetailsSettings()
        }
      }).request()
    } else {
      nextPage()
    }
  }

  private fun nextPage(){
    // Each resume calls this again, so clearing first keeps at most one delayed route pending.
    handler.removeCallbacksAndMessages(null)
    handler.postDelayed({
      if (isNetWork()) {
        // A null or empty token both mean no stored login.
        if (TextUtils.isEmpty(accessToken) || accessToken == null) {
          startActivity(Intent(this, LoginActivity::class.java))
        } else {
          startActivity(Intent(this, BannerActivity::class.java))
        }
        finish()
      }else{
        startActivity(Intent(this, NotNetWorkActivity::class.java))
      }
    }, 2000)
  }

  override fun initData() {
  }

  override fun onResume() {
    super.onResume()
    accessToken = SPUtils.getInstance().getString("access_token_order")
    LogUtils.i("当前的系统版本=="+Build.VERSION.SDK_INT)
    // Below API 23 permissions are granted at install, so there is nothing to request.
    if (Build.VERSION.SDK_INT < 23){
      nextPage()
    }else{
      requestPermission()
    }
  }

  /**
   * 判断是否有网络连接
   */
  private fun isNetWork(): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val info = cm.activeNetworkInfo
    // Connected Wi-Fi gives true, connected mobile data false and any other connected type true;
    // no active network gives false.
    if (info != null && info.isConnected) {
      if (info.type == ConnectivityManager.TYPE_WIFI) {
        return true
      }
      return info.type != ConnectivityManager.TYPE_MOBILE
    }
    return false
  }
}
