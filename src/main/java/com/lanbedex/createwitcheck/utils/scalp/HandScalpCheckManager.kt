/*
 * Runs a handheld scalp-check screen: it connects a USB camera, lets the user pick one of six
 * check categories, captures a preview frame into the selected category and submits the captured
 * images to a server. The init block builds the category lists and registers the lifecycle and
 * back-press callbacks. onCreate then sets up the camera, builds the list once the root view is
 * laid out, and wires the buttons. The data list, photoPosition and isFirst are shared between the
 * list click handler and takePhoto. The server response either finishes the activity, sends the
 * user back to login, or shows the error text.
 */
package com.lanbedex.createwitcheck.utils.scalp

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.hardware.usb.UsbDevice
import android.media.MediaPlayer
import android.os.Environment
import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanbedex.createwitcheck.R
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity
import com.lanbedex.createwitcheck.dialog.ScalpExitDialog
import com.lanbedex.createwitcheck.entity.Auth
import com.lanbedex.createwitcheck.entity.HandleCheckBean
import com.lanbedex.createwitcheck.entity.HandleCheckBeanKotlin
import com.lanbedex.createwitcheck.entity.HandleItems
import com.lanbedex.createwitcheck.global.Constants
import com.lanbedex.createwitcheck.ui.activity.LoginActivity
import com.lanbedex.createwitcheck.utils.BitmapUtils
import com.lanbedex.createwitcheck.utils.CalculateUtil
import com.lanbedex.createwitcheck.utils.GloHelper
import com.lanbedex.createwitcheck.utils.ListUtils
import com.lanbedex.createwitcheck.utils.RequestTools
import com.lanbedex.createwitcheck.utils.StackUtils
import com.lanbedex.createwitcheck.utils.scalp.bean.ManualDetectionBean
import com.lanbedex.createwitcheck.widget.DrawImageViewKt
import com.lgh.uvccamera.UVCCameraProxy
import com.lgh.uvccamera.bean.PicturePath
import com.lgh.uvccamera.callback.ConnectCallback
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

import java.io.File
import java.io.IOException

/**
 * @describe 手持头皮检测 相关页面操作管理类
 */
class HandScalpCheckManager @JvmOverloads @Throws(IOException::class) constructor(
    var activity: BaseViewBindingActivity<*, *>? = null, //上下文
    var orientation: Int = 0,  //横竖屏标识
    var accessToken: String? = null,  //令牌
    var mCustomerId: String? = null, //用户id
    var streamView: TextureView? = null,
    var ivEmpty: ImageView? = null,
    var ivShowPhoto: DrawImageViewKt? = null,
    var ivBack: ImageView? = null,
    var ivTakePhoto: ImageView? = null,
    var ivConnect: ImageView? = null,
    var btnConnect: Button? = null,
    var treatName: String? = null,
    var allView: FrameLayout? = null,
    var beforeRv: RecyclerView? = null,
    var btnSubmit: Button? = null,
    var clickView: View? = null
) : DefaultLifecycleObserver {
    /**
     * Assigned in initUVCCamera during onCreate; takePhoto and onDestroy read it, so they must not
     * run before onCreate.
     */
    private lateinit var mUVCCamera: UVCCameraProxy
    private var beforeAdapter: BeforeRvAdapter? = null
    /**
     * Titles and icons are parallel by index: initData reads beforeImgData at each title index, so
     * it needs at least as many entries as beforeTileData.
     */
    private var beforeTileData: MutableList<String>
    private var beforeImgData: MutableList<Int>
    /**
     * One bean per category, in title order; its index is both the adapter position and
     * photoPosition.
     */
    private var data: MutableList<ManualDetectionBean>
    private var itemData: MutableList<HandleItems>
    /**
     * True means the next press of the photo button captures into the current slot; false means it
     * clears that slot so it can be taken again.
     */
    private var isFirst = false
    private var music: MediaPlayer? = null
    /**
     * Index into data of the selected category; it starts at 0, matching the first bean, which
     * initData creates already selected.
     */
    private var photoPosition = 0
    private var imgData: String? = null
    private var dialog: AlertDialog? = null
    private var checkBean: HandleCheckBean? = null

    /**
     * The camera is set up before initData so the preview texture and callbacks exist before the
     * list can be tapped; the list itself is built later, on the posted runnable.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initUVCCamera()  //初始化usb摄像头驱动
        initData()  //初始化相关数据
        setOnClick()
        checkBean = HandleCheckBean()
    }

    /**
     * 初始化相关数据
     */
    private fun initData() {
        // Posting to allView defers list setup until after layout, so allView's height is known
        // when it is passed to the adapter; the !! throws if allView is null by then.
        allView?.post {
            // Only index 0 gets the selected flag, which keeps the list in step with
            // photoPosition's starting value of 0.
            beforeTileData.forEachIndexed { index, s ->
                if (index == 0) {
                    data.add(ManualDetectionBean(s, beforeImgData[index], true))
                } else {
                    data.add(ManualDetectionBean(s, beforeImgData[index]))
                }
            }
            //初始化检测以前列表
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Portrait uses a 6-column grid, so all six categories fit one row; landscape uses
                // a vertical list.
                beforeRv?.layoutManager = GridLayoutManager(activity, 6)
                beforeAdapter = BeforeRvAdapter(
                    data,
                    allView?.height!!,
                    activity as Context,
                    orientation
                )
            } else {
                beforeRv?.layoutManager = LinearLayoutManager(activity)
                beforeAdapter = BeforeRvAdapter(
                    data,
                    allView?.height!!,
                    activity as Context,
                    orientation
                )
            }
            beforeRv?.adapter = beforeAdapter
            // Tapping a category moves the selection there and shows either the live preview or
            // that slot's stored photo.
            beforeAdapter?.setOnItemClickListener { adapter, _, position ->
                photoPosition = position
                data.forEachIndexed { index, beforeBean ->
                    beforeBean.isSelect = position == index
                }
                // An empty slot shows the live preview and arms capture (isFirst = true); a filled
                // slot hides the preview, decodes its base64 photo and switches the button to
                // retake.
                if (ListUtils.isEmpty(data[position].photoImg)) {
                    ivTakePhoto?.setImageResource(R.mipmap.img_take_photo2)
                    streamView?.visibility = View.VISIBLE
                    isFirst = true
                } else {
                    isFirst = false
                    streamView?.visibility = View.GONE
                    ivTakePhoto?.setImageResource(R.mipmap.img_re_take_photo2)
                    ivShowPhoto?.setImageBitmap(
                        BitmapUtils.base64ToBitmap(
                            data[position].photoImg
                        )
                    )
                }
                // A full refresh is needed because the isSelect flag of every bean may have
                // changed.
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * 初始化usb摄像头驱动
     */
    private fun initUVCCamera() {
        //UVC
        mUVCCamera = UVCCameraProxy(activity)
        // Turns on debug mode, stores pictures in the app cache under a "uvccamera" directory, and
        // sets the product and vendor ids the proxy filters on.
        mUVCCamera!!
            .getConfig()
            .isDebug(true)
            .setPicturePath(PicturePath.APPCACHE)
            .setDirName("uvccamera")
            .setProductId(0)
            .setVendorId(0)
        mUVCCamera!!.setPreviewTexture(streamView) //设置
        // A hardware shutter press is routed to the photo button's click on the UI thread, so it
        // follows the same capture-or-clear logic as a tap.
        mUVCCamera!!.setPhotographCallback {
            activity?.runOnUiThread { ivTakePhoto?.performClick() }
        }
        mUVCCamera!!.setPreviewCallback { }
        mUVCCamera!!.setPictureTakenCallback(PictureTakenCallback())
        // The connection runs as a chain: attach asks for USB permission, a grant connects,
        // connecting hides the placeholder and opens the camera, and opening starts the preview.
        // Detaching closes the camera.
        mUVCCamera!!.setConnectCallback(object : ConnectCallback {
            override fun onAttached(device: UsbDevice) {
                if (mUVCCamera != null) {
                    mUVCCamera!!.requestPermission(device)
                }
            }

            override fun onGranted(usbDevice: UsbDevice, granted: Boolean) {
                if (granted) {
                    if (mUVCCamera != null) {
                        mUVCCamera!!.connectDevice(usbDevice)
                    }
                }
            }

            override fun onConnected(usbDevice: UsbDevice) {
                if (ivEmpty != null) {
                    ivEmpty!!.visibility = View.GONE
                }
                ToastUtils.showShort("USB设备连接成功")
                if (mUVCCamera != null) {
                    mUVCCamera!!.openCamera()
                }
            }

            override fun onCameraOpened() {
                if (mUVCCamera != null) {
                    mUVCCamera!!.startPreview()
                }
            }

            override fun onDetached(device: UsbDevice) {
                if (mUVCCamera != null) {
                    mUVCCamera!!.closeCamera()
                }
                ToastUtils.showShort("USB设备断开连接")
            }
        })
    }

    /**
     * Closes the camera, dismisses the dialog, releases the media player and drops every view and
     * activity reference, so the manager holds nothing of the destroyed screen.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mUVCCamera.closeCamera()
        streamView = null
        ivEmpty = null
        ivShowPhoto = null
        ivBack = null
        ivTakePhoto = null
        ivConnect = null
        btnConnect = null
        if (dialog != null) {
            dialog!!.dismiss()
        }
        dialog = null
        if (music != null) {
            music!!.release()
        }
        music = null
        activity = null
        allView = null
        beforeRv = null
        btnSubmit = null
        clickView = null
    }

    /**
     * 拍照时的提示声音
     */
    private fun playMusic() {
        if (music != null) {
            if (music != null) {
                music!!.reset()
            }
        }
        music = MediaPlayer.create(activity, R.raw.take_photo)
        if (music != null) {
            music!!.start()
        }
    }

    /**
     * Runs at construction, before onCreate; adding the observer is what makes onCreate and
     * onDestroy get called at all. The back-press callback replaces default back handling with the
     * exit dialog.
     */
    init {
        //添加生命周期观察者
        if (activity != null && activity!!.lifecycle != null) {
            activity!!.lifecycle.addObserver(this)
        }
        //返回按钮监听
        if (activity != null && activity!!.onBackPressedDispatcher != null) {
            activity!!.onBackPressedDispatcher.addCallback {
                confirmExitDialog()
            }
        }
        //图片保存图片的文件夹
        val path = PATH
        val floder = File(path)
        if (!floder.exists()) {
            floder.mkdirs()
            val f = File("$path" + "image.jpg")
            if (!f.exists()) {
                f.createNewFile()
            }
        }
        //检测以前
        beforeTileData = mutableListOf(
            "皮脂检测", "皮屑检测", "敏感检测", "发量检测", "发径检测", "毛孔检测"
        )
        beforeImgData = mutableListOf(
            R.mipmap.img_in_check1, R.mipmap.img_in_check2, R.mipmap.img_in_check3,
            R.mipmap.img_in_check4, R.mipmap.img_in_check5, R.mipmap.img_in_check_6
        )
        // Starts empty; initData fills one bean per title once the view is laid out.
        data = ArrayList()
        itemData = ArrayList()
        // Armed for capture, so the first press on the photo button takes a picture.
        isFirst = true
    }

    /**
     * 添加按钮点击监听
     */
    fun setOnClick() {
        //返回按钮
        ivBack?.setOnClickListener {
            confirmExitDialog()
        }
        //提交按钮
        btnSubmit?.setOnClickListener {
            viewReport()
        }
        //拍照按钮
        ivTakePhoto?.setOnClickListener { // 获取viewbitmap
            takePhoto()
        }
    }

    /**  使用摄像头
     */
    private fun takePhoto() {
        // With the camera closed, it shows a toast and leaves the slot and the button state
        // unchanged.
        if (!mUVCCamera!!.isOpenedCamera) {
            ToastUtils.showShort("拍照异常，摄像头未开启")
            return
        }
        if (isFirst) {
            ivTakePhoto?.setImageResource(R.mipmap.img_re_take_photo2)
            streamView?.visibility = View.GONE
            ivEmpty?.visibility = View.GONE
            // The preview bitmap is read twice, once for display and once for the base64 copy
            // stored in the slot.
            ivShowPhoto?.setImageBitmap(streamView?.bitmap)
            //播放拍照声音
            playMusic()
            ToastUtils.showShort("拍照成功！")

            //这里也是拍照的bitmap
            imgData = BitmapUtils.getImgBase64(
                streamView?.bitmap
            )
            isFirst = false
            data[photoPosition].photoImg = "$imgData"
            data[photoPosition].isPhoto = true
            beforeAdapter?.notifyDataSetChanged()
            // Counts the filled slots to label the submit button; for example, two captured
            // categories enable it with the text "提交(2项)", and zero disables it.
            var mNum = 0
            data.forEach {
                if (it.isPhoto) mNum += 1
            }
            if (mNum > 0) {
                btnSubmit?.setEnabled(true)
                btnSubmit?.setBackgroundResource(R.drawable.shape_blue_bg_radius_36)
                btnSubmit?.setText("提交($mNum" + "项)")
            } else {
                btnSubmit?.setEnabled(false)
                btnSubmit?.setBackgroundResource(R.drawable.shape_blue_bg_radius_36_n)
                btnSubmit?.setText("提交")
            }
            //标注按钮
            clickView?.visibility = View.VISIBLE
            clickView?.setEnabled(true)
            //标注点击次数
            var imgClickNum = 0
            clickView?.setOnClickListener {
                imgClickNum++
                data[photoPosition].clickNum = imgClickNum
            }
        } else {
            // Clear branch: it returns to the live preview, empties the current slot, recounts the
            // filled slots and hides the marking button.
            ivTakePhoto?.setImageResource(R.mipmap.img_take_photo2)
            streamView?.visibility = View.VISIBLE
            isFirst = true
            data[photoPosition].photoImg = ""
            data[photoPosition].isPhoto = false
            beforeAdapter?.notifyDataSetChanged()
            var mNum = 0
            data.forEach {
                if (it.isPhoto) mNum += 1
            }
            if (mNum > 0) {
                btnSubmit?.setEnabled(true)
                btnSubmit?.setBackgroundResource(R.drawable.shape_blue_bg_radius_36)
                btnSubmit?.setText("提交($mNum" + "项)")
            } else {
                btnSubmit?.setEnabled(false)
                btnSubmit?.setBackgroundResource(R.drawable.shape_blue_bg_radius_36_n)
                btnSubmit?.setText("提交")
            }
            //标注按钮
            clickView?.visibility = View.GONE
            clickView?.setEnabled(false)
        }
    }

    /** 错误提示弹框，确认后返回登录页
     */
    private fun showOutDiaLog(errorDescription: String) {
        // Nothing is shown once the activity reference has been cleared in onDestroy.
        activity?.let { activity ->
            val mOutDiaLog = AlertDialog.Builder(activity).create()
            val outLineLayout: View =
                View.inflate(activity, R.layout.dialog_confirm_chexiao, null)
            mOutDiaLog.setView(outLineLayout)
            mOutDiaLog.show()
            mOutDiaLog.setCancelable(false)
            val outLineLp = mOutDiaLog.window!!.attributes
            // The dialog width is a share of the display width: 28% in landscape, 48% in portrait;
            // for example, 1080 px in portrait gives (1080 * 0.48).toInt() = 518.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                outLineLp.width = (mOutDiaLog.window!!.windowManager.defaultDisplay.width * .28).toInt()
            } else {
                outLineLp.width =
                    (mOutDiaLog.window!!.windowManager.defaultDisplay.width * 0.48).toInt()
            }
            outLineLp.gravity = Gravity.CENTER
            mOutDiaLog.window!!.attributes = outLineLp

            val tvText = outLineLayout.findViewById<TextView>(R.id.tv_text)
            val tvCancel = outLineLayout.findViewById<TextView>(R.id.tv_confirm_cancel)
            val tvConfirmCheXiao = outLineLayout.findViewById<TextView>(R.id.tv_confirm_chexiao)
            val viewOrderSuccess = outLineLayout.findViewById<View>(R.id.view_order_success)
            tvText.text = errorDescription
            viewOrderSuccess.visibility = View.GONE
            tvCancel.visibility = View.GONE
            // Confirming opens the login screen, finishes this activity, clears cached data and
            // finishes every activity on the stack.
            tvConfirmCheXiao.setOnClickListener {
                mOutDiaLog.dismiss()
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
                CalculateUtil.clearData()
                StackUtils.getInstance().finishAllActivity()
            }
        }
    }

    /** 确认退出使用弹框展示
     */
    private fun confirmExitDialog() {
        activity?.let {
            ScalpExitDialog(
                it as AppCompatActivity,
                orientation
            ).show()
        }
    }

    /** 提交检测数据
     */
    private fun viewReport() {
        // Clearing first keeps repeated submits from sending the same items twice.
        itemData.clear()
        // The button stays disabled until a response comes back.
        btnSubmit?.setEnabled(false)
        activity?.showLoading("保存中...")
        // Only filled slots are sent, each with a JPEG data-URI prefix, its title and its mark
        // count.
        data.forEach { bean ->
            if (!ListUtils.isEmpty(bean.photoImg)) {
                itemData?.add(
                    HandleItems(bean.title, "data:image/jpeg;base64," + bean.photoImg, bean.clickNum)
                )
            }
        }
        val data: HandleCheckBeanKotlin = HandleCheckBeanKotlin("$mCustomerId", "$treatName", itemData)
        val submitData = GloHelper.parseObject2JsonString(data).toString()
        // The Auth object is built from the serialized payload and the token; the !! throws if
        // accessToken is null.
        val auth: Auth = RequestTools.getAuth(submitData, accessToken!!)
        val mobile: String = GloHelper.parseObject2JsonString(auth)
        // Auth and Data go as request params alongside a JSON content-type header; the request is
        // tagged with this manager.
        OkGo.post<String>(Constants.CHECK_HANDLE_COMMIT_URL)
            .tag(this)
            .headers("Content-Type", "application/json")
            .params("Auth", mobile)
            .params("Data", submitData)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String?>) {
                    activity?.hideLoading()
                    val data = response.body().toString()
                    LogUtils.i("请求成功返回值===$data")
                    // The loading indicator is hidden here, but the submit button is re-enabled
                    // only inside parseAddJson.
                    parseAddJson(data)
                }

                override fun onError(response: Response<String?>) {
                    super.onError(response)
                    activity?.hideLoading()
                    // Re-enabling lets the user retry after a network failure.
                    btnSubmit?.setEnabled(true)
                    LogUtils.i("请求错误返回值===" + response.message())
                }
            })
    }

    /**
     * 保存数据返回
     */
    private fun parseAddJson(data: String) {
        val jsonObject = JSONObject.parseObject(data)
        // The body is expected to hold a boolean "Success"; on success, the "Result" id is logged
        // and the activity finishes.
        val mCode = jsonObject.getBoolean("Success")
        if (mCode) {
            btnSubmit?.setEnabled(true)
            val mResultId = jsonObject.getString("Result")
            LogUtils.i("返回的id===$mResultId")
            ToastUtils.showShort("保存成功！")
            activity?.finish()
        } else {
            btnSubmit?.setEnabled(true)
            val mErrorJson = jsonObject.getJSONObject("Error")
            val errorCode = mErrorJson.getInteger("Code")
            val errorDescription = mErrorJson.getString("Message")
            // Error code 20 shows the blocking dialog that leads back to login; any other code
            // only shows the server's message as a toast.
            if (errorCode != null && errorCode == 20) {
                LogUtils.i("$errorDescription")
                showOutDiaLog(errorDescription)
                return
            } else {
                ToastUtils.showShort("${errorDescription}")
            }
        }
    }

    companion object {
        /**
         * JvmField exposes PATH as a static field for Java callers.
         */
        @JvmField
        val PATH = Environment.getExternalStorageDirectory().path + "/ScalpWifi/"
    }

}
