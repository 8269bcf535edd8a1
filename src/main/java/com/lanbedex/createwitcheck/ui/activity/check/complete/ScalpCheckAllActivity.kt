/*
 * Builds the full scalp-check list for this screen and hands it, with the stored session values
 * and the views from the binding, to a ScalpCheckManager. initData first sets the screen
 * orientation from the saved preference and then reads the token and the customer id. It then
 * fills one SelectCheckBean per check type from four parallel arrays. The manager is constructed
 * only after that list is attached to the CustomCheckBean, and it is kept in a field for as long
 * as the activity lives.
 */
package com.lanbedex.createwitcheck.ui.activity.check.complete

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
 * 完整检测页面
 */
class ScalpCheckAllActivity : BaseViewBindingActivity<BaseViewModel, ActivityCustomScalpAllBinding>() {

    private lateinit var scalpCheckManager: ScalpCheckManager
    /**
     * Saved orientation code. Only the value 2 selects landscape, and the same number is passed on
     * to the manager.
     */
    private var orientation = 0
    private lateinit var accessToken: String
    private lateinit var mCustomerId: String

    override fun initData() {
        orientation = SPUtils.getInstance().getInt("orientation")
        requestedOrientation =
            if (orientation == 2) ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        accessToken = SPUtils.getInstance().getString("access_token_order")
        mCustomerId = SPUtils.getInstance().getString("customerId")
        val customCheckBean = CustomCheckBean()
        val selectCheckBeanList = arrayListOf<SelectCheckBean>()
        // ckType, ckName, imgShow and ckDesc are parallel arrays: index i of each describes one
        // check, so any reordering must touch all four alike. For example, index 3 pairs type 5
        // with img_select4 and description4, while index 4 pairs type 3 with img_select6 and
        // description6.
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
        // Entries stay null if resources is null, so a bean's desc can be null.
        val ckDesc = arrayOfNulls<String>(6)
        ckDesc[0] = resources?.getString(R.string.description1)
        ckDesc[1] = resources?.getString(R.string.description2)
        ckDesc[2] = resources?.getString(R.string.description3)
        ckDesc[3] = resources?.getString(R.string.description4)
        ckDesc[4] = resources?.getString(R.string.description6)
        ckDesc[5] = resources?.getString(R.string.description5)
        for (i in ckType.indices) {
            val selectCheckBean = SelectCheckBean()
            selectCheckBean.checkType = ckType[i]
            selectCheckBean.desc = ckDesc[i]
            selectCheckBean.imgShow = imgShow[i]
            selectCheckBean.name = ckName[i]
            selectCheckBeanList.add(selectCheckBean)
        }
        customCheckBean.selectDatas = selectCheckBeanList

        // The first argument is 1 here, whereas CustomScalpCheckAllActivity passes 2 and
        // SingleScalpCheckActivity passes the raw intent type.
        scalpCheckManager = ScalpCheckManager(
            1,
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
            clickView = vb.clickView,
        )
    }
}
