/*
 * Sets up a photo-taking check screen entirely in initData: it reads the saved orientation, token
 * and customer id, takes the treat name from the intent and puts it in the title. The name then
 * picks one of two layouts and one of two manager objects, each handed the camera, photo, button
 * and list views, so initData sets only one of the two manager fields.
 */
package com.lanbedex.createwitcheck.ui.activity.check

import android.content.pm.ActivityInfo
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity
import com.lanbedex.createwitcheck.base.BaseViewModel
import com.lanbedex.createwitcheck.databinding.ActivityHandScalpCheckBinding
import com.lanbedex.createwitcheck.utils.scalp.HandScalpCheckManager
import com.lanbedex.createwitcheck.utils.scalp.HandScalpCheckManagerAfter

class HandScalpCheckActivity : BaseViewBindingActivity<BaseViewModel, ActivityHandScalpCheckBinding>() {

  /**
   * orientation
   * 1 竖屏
   * 2 横屏
   */
  private var orientation: Int = 0
  private var accessToken: String? = null
  private var handScalpCheckManager: HandScalpCheckManager? = null
  private var handScalpCheckManagerAfter: HandScalpCheckManagerAfter? = null
  private var treatName: String? = null
  private var mCustomerId:String? = null

  override fun initData() {
    orientation = SPUtils.getInstance().getInt("orientation")
    // Only 2 gives landscape; any other stored value, including a missing key, gives portrait.
    requestedOrientation = if (orientation == 2) {
      ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
    } else {
      ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
    }

    accessToken = SPUtils.getInstance().getString("access_token_order")
    mCustomerId = SPUtils.getInstance().getString("customerId")
    val intent = intent
    treatName = intent?.getStringExtra("treat")
    // A missing extra leaves treatName null; the template then prints 手动检测(null) and the else
    // branch runs.
    vb.tvDetailName.text = "手动检测(${treatName})"

    if (treatName == "护理前") {
      vb.beforeRv.visibility = View.VISIBLE
      // These bindings are nullable, so the views exist only in some layout variants and ?. skips
      // them where absent.
      vb.afterTopRv?.visibility = View.GONE
      vb.afterLeftView?.visibility = View.GONE
      vb.buttonAll?.visibility = View.GONE

      //护理前
      handScalpCheckManager = HandScalpCheckManager(
        this,
        orientation,
        accessToken,
        mCustomerId,
        vb.cameraView,
        vb.ivEmpty,
        vb.ivShowPhoto,
        vb.ivBack,
        vb.ivTakePhoto,
        null,
        null,
        treatName,
        vb.allView,
        vb.beforeRv,
        vb.btnSubmit,
        vb.clickView
      )
    } else {
      vb.beforeRv.visibility = View.GONE
      vb.afterTopRv?.visibility = View.VISIBLE
      vb.afterLeftView?.visibility = View.VISIBLE
      vb.buttonAll?.visibility = View.VISIBLE

      // Passes the after-treatment list view, top list and both select buttons with their lines in
      // place of allView and beforeRv.
      handScalpCheckManagerAfter = HandScalpCheckManagerAfter(
        this,
        orientation,
        accessToken,
        mCustomerId,
        vb.cameraView,
        vb.ivEmpty,
        vb.ivShowPhoto,
        vb.ivBack,
        vb.ivTakePhoto,
        null,
        null,
        treatName,
        vb.afterLeftRvView,
        vb.afterLeftRv,
        vb.btnSubmit,
        vb.afterTopRv,
        vb.selectBtn1,
        vb.selectBtn1Line,
        vb.selectBtn2,
        vb.selectBtn2Line,
        vb.clickView
      )
    }
  }
}
