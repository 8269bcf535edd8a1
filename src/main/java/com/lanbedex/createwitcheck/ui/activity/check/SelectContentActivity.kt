/*
 * Shows a centered, dialog-sized grid of six scalp check types, lets the user toggle any of them,
 * and sends the chosen ones on to the custom check screen. initData sizes the root view to a
 * fraction of the display based on orientation. It then binds the views, builds the grid, fills it
 * and attaches listeners, in that order, because filling and listening both use the adapter made
 * in initRecyclerView. Checked items are collected in selectDatas, which the confirm button wraps
 * in a CustomCheckBean and passes as a Serializable extra.
 */
package com.lanbedex.createwitcheck.ui.activity.check

import android.content.Intent
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanbedex.createwitcheck.R
import com.lanbedex.createwitcheck.adapter.dialog.SelectCheckContentAdapter
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity
import com.lanbedex.createwitcheck.base.BaseViewModel
import com.lanbedex.createwitcheck.databinding.ActivitySelectContentBinding
import com.lanbedex.createwitcheck.entity.CustomCheckBean
import com.lanbedex.createwitcheck.entity.SelectCheckBean
import com.lanbedex.createwitcheck.ui.activity.check.customcheck.CustomScalpCheckAllActivity
import java.io.Serializable

class SelectContentActivity : BaseViewBindingActivity<BaseViewModel, ActivitySelectContentBinding>(), View.OnClickListener {
    private var ivClose: ImageView? = null
    private var rvTreatRecord: RecyclerView? = null
    private var tvConfirmCancel: TextView? = null
    private var tvConfirmChexiao: TextView? = null
    private val treatRecordList: MutableList<SelectCheckBean> = ArrayList()
    private lateinit var selectCheckContentAdapter: SelectCheckContentAdapter
    /**
     * The image, type, name and description arrays are parallel: index i of each describes one
     * grid cell, so they must keep the same length and order. For example, index 4 pairs
     * img_select6 and description6 with check type 3.
     */
    private val imgIdTask = intArrayOf(R.mipmap.img_select1, R.mipmap.img_select2, R.mipmap.img_select3,
            R.mipmap.img_select4, R.mipmap.img_select6, R.mipmap.img_select5)
    private val checkType = intArrayOf(0, 1, 2, 5, 3, 4)
    private val checkName = arrayOf("皮脂检测", "皮屑检测", "敏感检测", "发量检测", "发径检测", "毛孔检测")
    /**
     * This is lazy because resources are only read when dataList first uses it, after the activity
     * exists.
     */
    private val checkDesc by lazy {
        arrayOf(resources.getString(R.string.description1),
                resources.getString(R.string.description2),
                resources.getString(R.string.description3),
                resources.getString(R.string.description4),
                resources.getString(R.string.description6),
                resources.getString(R.string.description5)
        )
    }
    /**
     * This holds the same bean objects as the adapter's list, in tap order, so remove finds the
     * exact instance that was added.
     */
    private val selectDatas: MutableList<SelectCheckBean> = ArrayList()

    override fun initData() {
        //设置主题
        setTheme(R.style.NoTitleTransparentTheme)
        val content: FrameLayout = vb.root
        val layoutParams = vb.root.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.CENTER
        /*
        根据不同方向，设置不同的尺寸
         */
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // For a 1920x1080 landscape display, the root becomes 960x648. A 1080x1920 portrait
            // display gives 950x710, since toInt drops the fraction.
            layoutParams.width = (windowManager.defaultDisplay.width * 0.5f).toInt()
            layoutParams.height = (windowManager.defaultDisplay.height * 0.6f).toInt()
        } else {
            layoutParams.width = (windowManager.defaultDisplay.width * 0.88f).toInt()
            layoutParams.height = (windowManager.defaultDisplay.height * 0.37f).toInt()
        }
        content.layoutParams = layoutParams
        initView()
        initRecyclerView()
        // dataList is a Unit getter, so reading it runs the fill loop. Reading it a second time
        // would append six more beans.
        dataList
        setListener()
    }

    private fun initView() {
        ivClose = vb.ivClose
        rvTreatRecord = vb.rvTreatRecord
        tvConfirmCancel = vb.tvConfirmCancel
        tvConfirmChexiao = vb.tvConfirmChexiao
    }

    private fun initRecyclerView() {
        val gridLayoutManager = GridLayoutManager(this, 3)
        gridLayoutManager.isSmoothScrollbarEnabled = false
        // The !! relies on initView having run first.
        rvTreatRecord!!.layoutManager = gridLayoutManager
        // The adapter is built on treatRecordList, so beans added later in dataList show up once
        // setNewData is called.
        selectCheckContentAdapter = SelectCheckContentAdapter(treatRecordList)
        rvTreatRecord!!.adapter = selectCheckContentAdapter
    }

    private val dataList: Unit
        get() {
            for (i in imgIdTask.indices) {
                val selectBean = SelectCheckBean()
                selectBean.setImgShow(imgIdTask[i])
                selectBean.name = checkName[i]
                selectBean.isChecked = false
                selectBean.setCheckType(checkType[i])
                selectBean.desc = checkDesc[i]
                treatRecordList.add(selectBean)
            }
            selectCheckContentAdapter.setNewData(treatRecordList)
        }

    private fun setListener() {
        ivClose!!.setOnClickListener(this)
        tvConfirmCancel!!.setOnClickListener(this)
        tvConfirmChexiao!!.setOnClickListener(this)
        // Each tap flips the tapped bean's isChecked and redraws only that cell. It then adds the
        // bean to selectDatas or removes it, so selectDatas always matches the checked cells.
        selectCheckContentAdapter.setOnItemClickListener { adapter, view, position ->
            if (!selectCheckContentAdapter.getData().get(position).isChecked) {
                selectCheckContentAdapter.getData().get(position).isChecked = true
                selectCheckContentAdapter.notifyItemChanged(position)
                selectDatas.add(selectCheckContentAdapter.getData().get(position))
            } else {
                selectCheckContentAdapter.getData().get(position).isChecked = false
                selectCheckContentAdapter.notifyItemChanged(position)
                selectDatas.remove(selectCheckContentAdapter.getData().get(position))
            }
            LogUtils.i("已选中" + selectDatas.size + "项")
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Close and cancel both leave the screen without passing on any selection.
            R.id.iv_close -> finish()
            R.id.tv_confirm_cancel -> finish()
            R.id.tv_confirm_chexiao -> {
                // At least one check must be chosen; otherwise a toast is shown and the screen
                // stays open.
                if (selectDatas.isEmpty()) {
                    ToastUtils.showShort("检测内容至少一项！")
                    return
                }
                val customCheckBean = CustomCheckBean()
                customCheckBean.selectDatas = selectDatas
                val intent = Intent(this, CustomScalpCheckAllActivity::class.java)
                // The cast picks the Serializable overload of putExtra, and it succeeds only if
                // CustomCheckBean implements Serializable. The data travels under the key
                // customCheckBean.
                intent.putExtra("customCheckBean", customCheckBean as Serializable)
                startActivity(intent)
                // Finishing after startActivity removes this picker, so going back from the check
                // screen does not return here.
                finish()
            }
            else -> {
            }
        }
    }
}
