/*
 * Runs one scalp check chosen by the SINGLE_CHECK_TYPE intent extra. The extra's code is mapped to
 * an index into the same four parallel arrays used by ScalpCheckAllActivity, and a single
 * SelectCheckBean is built from that index. A one-element list then goes into the CustomCheckBean
 * handed to ScalpCheckManager, along with the stored orientation, token, customer id and the
 * binding's views. A missing extra ends the activity before any of this runs.
 */
package com.lanbedex.createwitcheck.ui.activity.check.single

import android.content.pm.ActivityInfo

import com.blankj.utilcode.util.SPUtils
import com.lanbedex.createwitcheck.R
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity
import com.lanbedex.createwitcheck.base.BaseViewModel
import com.lanbedex.createwitcheck.databinding.ActivityCustomScalpAllBinding
import com.lanbedex.createwitcheck.entity.CustomCheckBean
import com.lanbedex.createwitcheck.entity.SelectCheckBean
import com.lanbedex.createwitcheck.utils.scalp.ScalpCheckManager

/**
 * 单项检测页面
 *
 */

class SingleScalpCheckActivity : BaseViewBindingActivity<BaseViewModel, ActivityCustomScalpAllBinding>() {
    private lateinit var scalpCheckManager: ScalpCheckManager

    override fun initData() {
        val orientation = SPUtils.getInstance().getInt("orientation")
        requestedOrientation =
            if (orientation == 2) ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        val accessToken = SPUtils.getInstance().getString("access_token_order")
        val mCustomerId = SPUtils.getInstance().getString("customerId")

        // getIntExtra yields -1 when the extra is absent, and the next check treats that as no
        // selection and closes the screen.
        val mType = intent?.getIntExtra("SINGLE_CHECK_TYPE", -1)
        if (mType == -1) {
            finish()
            return
        }
        // Maps the code to an array index, not to a check type. For example, 50 gives index 5,
        // which selects ckType 4 and the last name, image and description, while 60 gives index 4
        // and ckType 3. Any code outside the six listed falls back to index 0.
        val position = when (mType) {
            10 -> 0
            20 -> 1
            30 -> 2
            40 -> 3
            50 -> 5
            60 -> 4
            else -> 0
        }
        val customCheckBean = CustomCheckBean()
        val selectCheckBeanList = arrayListOf<SelectCheckBean>()
        val ckType = intArrayOf(0, 1, 2, 5, 3, 4)
        val ckName = arrayOf("皮脂检测", "皮屑检测", "敏感检测", "发量检测", "发径检测", "毛孔检测")
        //触屏显示数据
        val imgShow = intArrayOf(
            R.mipmap.img_select1,
            R.mipmap.img_select2,
            R.mipmap.img_select3,
            R.mipmap.img_select4,
            R.mipmap.img_select6,
            R.mipmap.img_select5
        )
        val ckDesc = arrayOf(
            resources.getString(R.string.description1),
            resources.getString(R.string.description2),
            resources.getString(R.string.description3),
            resources.getString(R.string.description4),
            resources.getString(R.string.description6),
            resources.getString(R.string.description5)
        )
        val selectCheckBean = SelectCheckBean()
        selectCheckBean.checkType = ckType[position]
        selectCheckBean.desc = ckDesc[position]
        selectCheckBean.imgShow = imgShow[position]
        selectCheckBean.name = ckName[position]
        selectCheckBeanList.add(selectCheckBean)
        customCheckBean.selectDatas = selectCheckBeanList
        // The raw code from the intent, not the index or ckType, is the first argument.
        scalpCheckManager = ScalpCheckManager(
            mType!!,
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
