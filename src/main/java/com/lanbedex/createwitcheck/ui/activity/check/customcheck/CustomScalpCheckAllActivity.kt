/*
 * Starts the scalp check for a caller-chosen set of checks. Unlike ScalpCheckAllActivity, it
 * builds no list itself and takes a ready CustomCheckBean from the intent extra "customCheckBean".
 * Orientation, token and customer id come from the same preferences, and the manager gets the same
 * views.
 */
package com.lanbedex.createwitcheck.ui.activity.check.customcheck

import android.content.pm.ActivityInfo

import com.blankj.utilcode.util.SPUtils
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity
import com.lanbedex.createwitcheck.base.BaseViewModel
import com.lanbedex.createwitcheck.databinding.ActivityCustomScalpAllBinding
import com.lanbedex.createwitcheck.entity.CustomCheckBean
import com.lanbedex.createwitcheck.utils.scalp.ScalpCheckManager

class CustomScalpCheckAllActivity : BaseViewBindingActivity<BaseViewModel, ActivityCustomScalpAllBinding>() {

    lateinit var scalpCheckManager: ScalpCheckManager
    override fun initData() {
        val orientation = SPUtils.getInstance().getInt("orientation")
        requestedOrientation =
            if (orientation == 2) ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        val accessToken = SPUtils.getInstance().getString("access_token_order")
        val mCustomerId = SPUtils.getInstance().getString("customerId")
        // The cast is to a non-null type, so a missing extra or a value of another type throws
        // before the manager is created.
        val customCheckBean = intent?.getSerializableExtra("customCheckBean") as CustomCheckBean

        // The 2 in first position is the argument that differs from the full check, which passes
        // 1.
        scalpCheckManager = ScalpCheckManager(
            2,
            customCheckBean,
            this,
            orientation,
            accessToken,
            mCustomerId,
            vb.cameraView,
            vb.ivEmpty,
            vb.ivShowPhoto,
            vb.tvNext,
            vb.ivBack,
            vb.ivTakePhoto,
            vb.tvTitle,
            vb.tvDesc,
            vb.tvDesc2,
            vb.ivCheckType,
            vb.ivMagnification,
            vb.radioGroup,
            vb.ivModel,
            clickView = vb.clickView
        )
    }
}
