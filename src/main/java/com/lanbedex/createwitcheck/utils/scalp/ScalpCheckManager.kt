/*
 * Runs a guided scalp capture session for one activity: it previews a USB UVC camera, steps
 * through customCheckBean.selectDatas, keeps one captured frame per step and, after the last step,
 * posts all images and tap counts to the server. The constructor registers it as a lifecycle
 * observer, so onCreate sets up the camera, click handlers and step 0, and onDestroy releases
 * them. position is the shared cursor into selectDatas, imageDataList and bitmapList; the next
 * button, back and takePhoto move or clear it. The report opens only when the upload has returned
 * an id and the progress animation has reached 100.
 */
package com.lanbedex.createwitcheck.utils.scalp

import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.hardware.usb.UsbDevice
import android.media.MediaPlayer
import android.os.Environment
import android.util.Log
import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanbedex.createwitcheck.R
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity
import com.lanbedex.createwitcheck.dialog.ScalpExitDialog
import com.lanbedex.createwitcheck.entity.CheckBeans
import com.lanbedex.createwitcheck.entity.CustomCheckBean
import com.lanbedex.createwitcheck.entity.SelectCheckBean
import com.lanbedex.createwitcheck.glide.GlideApp
import com.lanbedex.createwitcheck.global.Constants
import com.lanbedex.createwitcheck.ui.activity.LoginActivity
import com.lanbedex.createwitcheck.ui.activity.check.Direction
import com.lanbedex.createwitcheck.ui.activity.check.ScalpCheckReportActivity
import com.lanbedex.createwitcheck.ui.activity.check.ScalpCheckReportPortActivity
import com.lanbedex.createwitcheck.utils.BitmapUtils
import com.lanbedex.createwitcheck.utils.CalculateUtil
import com.lanbedex.createwitcheck.utils.GloHelper
import com.lanbedex.createwitcheck.utils.RequestTools
import com.lanbedex.createwitcheck.utils.StackUtils
import com.lanbedex.createwitcheck.widget.DrawImageViewKt
import com.lanbedex.createwitcheck.widget.SaleProgressView
import com.lgh.uvccamera.UVCCameraProxy
import com.lgh.uvccamera.bean.PicturePath
import com.lgh.uvccamera.callback.ConnectCallback
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.IOException
import java.util.concurrent.ThreadLocalRandom

/**
 * Sound code passed to playMusic for the shutter. It lies outside the check types 0 to 5 that
 * setViewData passes, so the two never collide.
 */
private const val TAKE_PHOTO_SOUND = 6

class ScalpCheckManager @JvmOverloads @Throws(IOException::class) constructor(
    var mType: Int = 1,
    // 检测项目列表
    var customCheckBean: CustomCheckBean? = null,
    // 活动
    var activity: BaseViewBindingActivity<*, *>? = null,
    // 屏幕方向
    var orientation: Int = 0,
    // token
    var accessToken: String? = null,
    // 用户id
    var mCustomerId: String? = null,
    // 视频预览区
    var streamView: TextureView? = null,
    // 无设备标致
    var ivEmpty: ImageView? = null,
    // 拍摄显示图片区
    var ivShowPhoto: DrawImageViewKt? = null,
    // 下一步
    var tvNext: TextView? = null,
    // 返回
    var ivBack: ImageView? = null,
    // 拍照
    var ivTakePhoto: ImageView? = null,
    // 检测名称
    var tvTitle: TextView? = null,
    // 检测描述
    var tvDesc: TextView? = null,
    // 检测步骤描述
    var tvDesc2: TextView? = null,
    // 图片标记
    var ivCheckType: ImageView? = null,
    // 放大镜图片
    var ivMagnification: ImageView? = null,
    // 光源模式
    var radioGroup: RadioGroup? = null,
    // 模型图片
    var ivModel: ImageView? = null,
    // USB图标
    var ivConnect: ImageView? = null,
    // 手动连接监听
    var btnConnect: Button? = null,
    // 点击按钮事件
    var clickView: View? = null,
) : DefaultLifecycleObserver {
    // 当前选择检测项索引
    var position = 0

    // 检测图片Base64
    var imageDataList: Array<String?>

    // 检测图片集合
    var bitmapList: Array<Bitmap?>? = null

    // 提交的检测数据bean
    var checkBeans: CheckBeans

    // 发根点选数量
    var mHairCircleCount = 0

    // 上一次拍照回调时间
    private var lastTime: Long = 0

    // 当前拍照时间
    private var currentTime: Long = 0

    // 控制播放声音
    private var music: MediaPlayer? = null

    // USB摄像头sdk
    private lateinit var mUVCCamera: UVCCameraProxy

    // 检测中弹窗
    private var dialog: AlertDialog? = null

    // 0 - 100
    private var progress = 0
    /**
     * Report id from a successful submit, null until the server answers. Both parseAddJson and the
     * progress animator open the report only once this is set and progress has reached 100.
     */
    private var mResultId: String? = null

    /**
     * Registering the observer here is what makes onCreate and onDestroy below run. The back-press
     * callback sends the system back action to back(), so it steps back through the captures
     * before the exit dialog.
     */
    init {
        activity?.lifecycle?.addObserver(this)
        activity?.onBackPressedDispatcher?.addCallback {
            back()
        }

        // 创建图片存储目录和文件
        val file = File(PATH)
        // PATH is on external storage. mkdirs creates any missing parents, and createNewFile below
        // throws IOException if the directory is still missing.
        if (!file.exists()) {
            file.mkdirs()
        }
        val headImage = File("${PATH}image.jpg")
        if (!headImage.exists()) {
            headImage.createNewFile()
        }

        // Six slots per array cap the session at six steps; a position of 6 or more fails with
        // ArrayIndexOutOfBoundsException.
        imageDataList = Array(6) {
            null
        }

        bitmapList = Array(6) {
            null
        }

        checkBeans = CheckBeans()
    }

    /**
     * mUVCCamera is lateinit, so initUVCCamera must run before any click can reach takePhoto.
     * setViewData(0, FORWARD) then opens the first step in live preview.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initUVCCamera()
        setOnClick()
        setViewData(position, Direction.FORWARD)
    }

    private fun initUVCCamera() {
        mUVCCamera = UVCCameraProxy(activity)
        mUVCCamera.config
            .isDebug(true)
            .setPicturePath(PicturePath.APPCACHE)
            .setDirName("uvccamera")
            .setProductId(0)
            .setVendorId(0)
        mUVCCamera.setPreviewTexture(streamView)
        // Each callback starts the next stage. Attaching asks for USB permission, a grant
        // connects, a connection hides the empty marker and opens the camera, and the opened
        // camera starts previewing into streamView. A refused permission ends the chain with no
        // message.
        mUVCCamera.setConnectCallback(object : ConnectCallback {
            override fun onAttached(usbDevice: UsbDevice) {
                mUVCCamera.requestPermission(usbDevice)
            }

            override fun onGranted(usbDevice: UsbDevice, granted: Boolean) {
                if (granted) {
                    mUVCCamera.connectDevice(usbDevice)
                }
            }

            override fun onConnected(usbDevice: UsbDevice) {
                ivEmpty?.visibility = View.GONE
                ToastUtils.showShort("USB设备连接成功")
                mUVCCamera.openCamera()
            }

            override fun onCameraOpened() {
                mUVCCamera.startPreview()
            }

            override fun onDetached(usbDevice: UsbDevice) {
                // Detaching closes the camera but leaves ivEmpty hidden.
                mUVCCamera.closeCamera()
                ToastUtils.showShort("USB设备断开连接")
            }
        })

        // 拍照的回调
        mUVCCamera.setPhotographCallback {
            // A callback less than 200 ms after the last accepted one is dropped: callbacks at
            // 1000 ms and 1150 ms give one capture. An accepted callback clicks ivTakePhoto on the
            // UI thread, so it takes the same capture or retake path as a tap.
            currentTime = System.currentTimeMillis()
            if (currentTime - lastTime < 200) {
                return@setPhotographCallback
            }
            lastTime = currentTime
            activity?.runOnUiThread {
                ivTakePhoto?.performClick()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The camera closes first, then views, the dialog, the bitmaps and the player are dropped,
        // so this object no longer holds the activity or its views. After bitmapList is set to
        // null, later bitmapList?. calls do nothing.
        mUVCCamera.closeCamera()
        streamView = null
        ivEmpty = null
        ivShowPhoto = null
        tvNext = null
        ivBack = null
        ivTakePhoto = null
        tvTitle = null
        tvDesc = null
        tvDesc2 = null
        ivCheckType = null
        ivMagnification = null
        radioGroup = null
        ivModel = null
        ivConnect = null
        btnConnect = null

        dialog?.dismiss()
        dialog = null

        bitmapList?.forEach {
            // recycle() frees the pixel memory of every captured frame.
            it?.recycle()
        }
        bitmapList = null

        music?.release()
        music = null
        activity = null
        clickView = null
    }

    // 开始检测。播放声音
    fun playMusic(tempTypes: Int) {
        // reset() stops the previous clip before a new player replaces it. Types 1, 2, 3 and 5
        // share one clip, and a code not listed leaves music null, so nothing plays.
        music?.reset()

        music = when (tempTypes) {
            0 ->
                MediaPlayer.create(activity, R.raw.white_light_check)


            1, 2, 3, 5 ->
                MediaPlayer.create(activity, R.raw.polarized_light_check)


            4 ->
                MediaPlayer.create(activity, R.raw.uv_light_check)

            TAKE_PHOTO_SOUND ->
                MediaPlayer.create(activity, R.raw.take_photo)

            else -> null
        }
        music?.start()
    }

    /**
     * Switches the step between captured state (preview hidden, next button and retake icon shown)
     * and live state (preview shown, next button and counter hidden). ivShowPhoto's marks are
     * cleared first in both cases, so marks from an earlier capture are gone.
     */
    private fun updateTakePhotoUI(isCheck: Boolean) {
        ivShowPhoto?.clear()

        if (isCheck) { // 拍照成功
            tvNext?.visibility = View.VISIBLE

            // The last step labels the button for the report and the other steps for the next
            // step. selectDatas must be non-null or the !! throws.
            if (position == customCheckBean?.selectDatas!!.size - 1) {
                tvNext?.text = "查看报告"
            } else {
                tvNext?.text = "下一步"
            }
            streamView?.visibility = View.GONE
            ivTakePhoto?.setImageResource(R.mipmap.img_re_take_photo2)
            // 记录次数的按钮
            if (customCheckBean?.selectDatas!![position].checkType != 5) {
                // For every type except 5, clickView becomes a tap counter. The counter restarts
                // at 0 each time this state is entered: three taps store clickNum 3, and after a
                // retake one tap stores 1. With no taps, clickNum keeps its earlier value.
                clickView?.visibility = View.VISIBLE
                clickView?.isEnabled = true
                var clickNum = 0
                clickView?.setOnClickListener {
                    clickNum++
                    customCheckBean?.selectDatas!![position].clickNum = clickNum
                }
            }
        } else { // 拍照重拍
            clickView?.isEnabled = false
            clickView?.visibility = View.GONE
            tvNext?.visibility = View.GONE
            streamView?.visibility = View.VISIBLE
            ivTakePhoto?.setImageResource(R.mipmap.img_take_photo2)
        }
    }

    // 返回。需要处理背景
    private fun back() {
        // At step 0 only the exit dialog appears. Otherwise the current step's frame is cleared,
        // and for type 5 the whole hair-root total is set to zero, not just this step's share.
        // Then the previous step is shown from its stored frame in captured state.
        if (position == 0) {
            confirmExitDialog()
        } else {
            // 清除当前项的拍摄数据
            imageDataList[position] = null
            bitmapList?.set(position, null)

            if (customCheckBean?.selectDatas!![position].checkType == 5) {
                mHairCircleCount = 0
            }
            // --position runs before the call, so setViewData and its BACK branch read the
            // previous step's index.
            setViewData(--position, Direction.BACK)
        }
    }

    fun setOnClick() {
        ivBack?.setOnClickListener {
            back()
        }

        tvNext?.setOnClickListener {
            // On the last step the button submits. For type 5 at least one root must be marked,
            // and ivShowPhoto's marked bitmap replaces the raw frame before it is encoded. Here
            // mHairCircleCount is set to the marks on this image, while a type-5 step that is not
            // last adds to it.
            if (position == customCheckBean?.selectDatas!!.size - 1) {
                // 最后一个条件
                if (customCheckBean?.selectDatas!![position].checkType == 5) {
                    if (ivShowPhoto?.num ?: 0 > 0) {
                        bitmapList?.set(position, ivShowPhoto?.bitmap)
                        imageDataList[position] = BitmapUtils.getImgBase64(bitmapList?.get(position))
                        mHairCircleCount = ivShowPhoto?.num ?: 0
                        tvNext?.let { it1 -> viewReport(it1) }
                    } else {
                        ToastUtils.showShort("请在图片上点选发根")
                    }
                } else {
                    tvNext?.let { it1 -> viewReport(it1) }
                }
            } else {
                if (customCheckBean?.selectDatas!![position].checkType == 5) {
                    // A type-5 step that already has a total and no new marks moves on without
                    // storing a marked image, so the earlier frame and total stay. Otherwise the
                    // marks add up: 12 roots here and 8 on a later type-5 step that is not last
                    // give 20.
                    if (mHairCircleCount > 0 && ivShowPhoto?.num ?: 0 == 0) {
                        setViewData(++position, Direction.FORWARD)
                        return@setOnClickListener
                    }

                    if (ivShowPhoto?.num ?: 0 > 0) {
                        bitmapList?.set(position, ivShowPhoto?.bitmap)
                        imageDataList[position] = BitmapUtils.getImgBase64(bitmapList?.get(position))
                        mHairCircleCount += ivShowPhoto?.num ?: 0

                        setViewData(++position, Direction.FORWARD)
                    } else {
                        ToastUtils.showShort("请在图片上点选发根")
                    }
                } else {
                    setViewData(++position, Direction.FORWARD)
                }
            }
        }

        ivTakePhoto?.setOnClickListener {
            takePhoto()
        }
    }

    // 当前位置
    // 需要跳转的方向
    private fun setViewData(index: Int, direction: Direction) {
        // The !! and the index lookup require index to lie within selectDatas. The bean itself may
        // still be null, and then only the capture state changes.
        val scalpCheckBean: SelectCheckBean? = customCheckBean?.selectDatas!![index]
        when (direction) {
            Direction.BACK -> { // 返回
                // Going back shows the stored frame of the step being returned to as the photo
                // background and restores captured state. Going forward always starts in live
                // preview.
                ivShowPhoto?.background =
                    BitmapDrawable(activity?.resources, bitmapList?.get(position))
                updateTakePhotoUI(true)
            }

            Direction.FORWARD -> { // 前进
                updateTakePhotoUI(false)
            }

            else -> {}
        }

        scalpCheckBean?.apply {
            val checkType = checkType
            // The title adds a 1-based counter: index 2 of 5 steps shows (3/5 ). One name is
            // replaced by a fixed longer label.
            tvTitle?.text = "${if (name == "毛孔检测") "毛孔&菌群检测" else name} (${index + 1}/${customCheckBean?.selectDatas!!.size} )"
            tvDesc?.text = desc

            //语音播报
            playMusic(checkType)
            // Each check type sets its marker icon, magnifier color, model animation and
            // light-source radio button. Only type 5 turns on drawing on ivShowPhoto and shows the
            // second description. A type outside 0 to 5 leaves the previous step's settings in
            // place.
            when (checkType) {
                0 -> {
                    ivCheckType?.setImageResource(R.mipmap.img_select1)
                    ivMagnification?.setBackgroundResource(R.drawable.shape_show_red_bg)
                    placeImage(R.drawable.img_show1)
                    setRbCheck(R.id.rb1)
                    ivShowPhoto?.edit = false
                    tvDesc2?.visibility = View.GONE
                }

                1 -> {
                    ivCheckType?.setImageResource(R.mipmap.img_select2)
                    ivMagnification?.setBackgroundResource(R.drawable.shape_show_green_bg)
                    placeImage(R.drawable.img_show1)
                    setRbCheck(R.id.rb2)
                    ivShowPhoto?.edit = false
                    tvDesc2?.visibility = View.GONE
                }

                2 -> {
                    ivCheckType?.setImageResource(R.mipmap.img_select3)
                    placeImage(R.drawable.img_show2)
                    ivMagnification?.setBackgroundResource(R.drawable.shape_show_green_bg)
                    setRbCheck(R.id.rb2)
                    ivShowPhoto?.edit = false
                    tvDesc2?.visibility = View.GONE
                }

                3 -> {
                    ivCheckType?.setImageResource(R.mipmap.img_select6)
                    placeImage(R.drawable.img_show1)
                    ivMagnification?.setBackgroundResource(R.drawable.shape_show_green_bg)
                    setRbCheck(R.id.rb2)
                    ivShowPhoto?.edit = false
                    tvDesc2?.visibility = View.GONE
                }

                4 -> {
                    ivCheckType?.setImageResource(R.mipmap.img_select5)
                    placeImage(R.drawable.img_show3)
                    ivMagnification?.setBackgroundResource(R.drawable.shape_show_purple_bg)
                    setRbCheck(R.id.rb3)
                    ivShowPhoto?.edit = false
                    tvDesc2?.visibility = View.GONE
                }

                5 -> {
                    ivCheckType?.setImageResource(R.mipmap.img_select4)
                    placeImage(R.drawable.img_show1)
                    ivMagnification?.setBackgroundResource(R.drawable.shape_show_green_bg)
                    setRbCheck(R.id.rb2)
                    ivShowPhoto?.edit = true
                    tvDesc2?.visibility = View.VISIBLE
                }
            }
        }
    }

    // 拍照、重拍
    private fun takePhoto() {
        // A visible next button marks captured state, so the same button retakes. It returns to
        // live preview and clears this step's frame and base64, and for type 5 also the whole
        // hair-root total.
        if (tvNext?.visibility == View.VISIBLE) {
            updateTakePhotoUI(false)
            if (customCheckBean?.selectDatas!![position].checkType == 5) {
                mHairCircleCount = 0
            }
            imageDataList[position] = null
            bitmapList?.set(position, null)
            ivShowPhoto?.background = null
        } else {
            if (!mUVCCamera.isOpenedCamera) {
                ToastUtils.showShort("拍照异常，摄像头未开启")
                return
            }
            // Capture reads the frame shown in streamView. If the TextureView returns no bitmap,
            // the call ends with no change and no message.
            val bitmap = streamView?.bitmap
            bitmap?.let {
                bitmapList?.set(position, it)
                // The raw frame is stored and encoded at once; for type 5 the next button later
                // replaces both with the marked image.
                imageDataList[position] = BitmapUtils.getImgBase64(bitmap)
                ivShowPhoto?.background =
                    BitmapDrawable(activity?.resources ?: null, bitmap)
                // 播放拍照声音
                playMusic(TAKE_PHOTO_SOUND)
                updateTakePhotoUI(true)
            }
        }
    }

    // 查看报告
    private fun viewReport(tvNextStep: TextView) {
        // Builds one item per step in selectDatas order, each paired with the imageDataList entry
        // at the same index as a JPEG data URI. Type-5 steps report the shared hair-root total and
        // other steps their own clickNum; the same total also goes into faliangCircleCount.
        val itemsBeans: MutableList<CheckBeans.ItemsBean> =
            ArrayList<CheckBeans.ItemsBean>()

        customCheckBean?.selectDatas!!.forEachIndexed { index, scalpCheckBean ->
            val itemsBean = CheckBeans.ItemsBean()
            itemsBean.project = scalpCheckBean.name
            itemsBean.imageData = "data:image/jpeg;base64," + imageDataList[index]
            if (scalpCheckBean.checkType == 5) {
                itemsBean.jishiTapCount = mHairCircleCount
            } else {
                itemsBean.jishiTapCount = scalpCheckBean.clickNum
            }
            itemsBeans.add(itemsBean)
        }

        checkBeans.customerId = mCustomerId
        checkBeans.type = mType
        checkBeans.items = itemsBeans
        checkBeans.faliangCircleCount = mHairCircleCount

        // The body sends this JSON as Data, together with an Auth object that RequestTools.getAuth
        // builds from the same JSON and the access token.
        val orderBean: String = GloHelper.parseObject2JsonString(checkBeans).toString()
        // The button stays disabled while the request is pending. It is re-enabled on a server
        // reply of either kind, and in onError.
        tvNextStep.isEnabled = false
        // showDialog starts the progress animation now, so its random duration runs alongside the
        // upload.
        showDialog()
        val auth = RequestTools.getAuth(orderBean, accessToken)
        val authBean = GloHelper.parseObject2JsonString(auth)
        // tag(this) ties the request to this manager, so OkGo can cancel it by that tag.
        OkGo.post<String>(Constants.CHECK_COMMIT_URL)
            .tag(this)
            .headers("Content-Type", "application/json")
            .params("Auth", authBean)
            .params("Data", orderBean)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    val mResult = response.body().toString()
                    LogUtils.i("请求成功返回值===$mResult")
                    parseAddJson(mResult, tvNextStep)
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                    // On a network error the dialog is closed, the button is re-enabled and the
                    // message is logged, and you stay on the current step.
                    dialog?.dismiss()
                    tvNextStep.isEnabled = true
                    LogUtils.i("请求错误返回值===" + response.message())
                }
            })
    }

    private fun setRbCheck(radioButtonId: Int) {
        radioGroup?.check(radioButtonId)
    }

    // 错误提示弹窗，确认后返回登录页
    private fun showOutDiaLog(errorDescription: String) {
        // Shows a one-button dialog that cannot be cancelled. Confirming opens login, finishes
        // this activity, clears CalculateUtil data and finishes every activity that StackUtils
        // tracks. Nothing happens if activity is already null.
        activity?.let { act ->
            val builder = AlertDialog.Builder(act)
            val view = View.inflate(act, R.layout.dialog_confirm_chexiao, null)

            val dialog = builder.create()
            dialog.setView(view)
            dialog.show()
            dialog.setCancelable(false)
            // The width is set after show(): 28 percent of the display width in landscape and 48
            // percent otherwise, so a landscape display 1920 pixels wide gives 537.
            val layoutParams = dialog.window!!.attributes
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParams.width = (dialog.window!!.windowManager.defaultDisplay.width * 0.28).toInt()
            } else {
                layoutParams.width = (dialog.window!!.windowManager.defaultDisplay.width * 0.48).toInt()
            }
            layoutParams.gravity = Gravity.CENTER
            dialog.window!!.attributes = layoutParams

            val tvText = view.findViewById<TextView>(R.id.tv_text)
            val tvCancel = view.findViewById<TextView>(R.id.tv_confirm_cancel)
            val tvConfirmCheXiao = view.findViewById<TextView>(R.id.tv_confirm_chexiao)
            val viewOrder = view.findViewById<View>(R.id.view_order_success)
            tvText.text = errorDescription
            viewOrder.visibility = View.GONE
            tvCancel.visibility = View.GONE
            tvConfirmCheXiao.setOnClickListener {
                dialog.dismiss()
                act.startActivity(Intent(act, LoginActivity::class.java))
                act.finish()
                CalculateUtil.clearData()
                StackUtils.getInstance().finishAllActivity()
            }
        }
    }

    // 进度弹窗
    private fun showDialog() {
        // The dialog is kept in the field so that onError and parseAddJson can dismiss it. It
        // cannot be cancelled, so it closes only through those paths or the navigation below.
        activity?.apply {
             AlertDialog.Builder(this).apply {
                dialog = create()
            }

            val view = View.inflate(this, R.layout.dialog_show_anim, null)
            dialog?.setView(view)
            dialog?.show()
            dialog?.setCancelable(false)
            val layoutParams = dialog?.window?.attributes

            // The width is 42 percent of the display width in landscape and 62 percent otherwise;
            // a portrait display 1080 pixels wide gives 669.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParams?.apply {
                    this.width = (0.42 * (dialog?.window?.windowManager?.defaultDisplay?.width!!)).toInt()
                }
            } else {
                layoutParams?.apply {
                    this.width = (0.62 * (dialog?.window?.windowManager?.defaultDisplay?.width!!)).toInt()
                }
            }

            layoutParams?.gravity = Gravity.CENTER

            dialog?.window?.apply {
                attributes = layoutParams
            }
            dialog?.window?.setBackgroundDrawableResource(R.color.transparent)

            val mSaleProgressView = view.findViewById<SaleProgressView>(R.id.mSaleProgressView)
            val tvTextProgress = view.findViewById<TextView>(R.id.tv_text_progress)
            val tvTextShow = view.findViewById<TextView>(R.id.tv_text_show)
            val animator = ValueAnimator.ofFloat(0f, 1f)

            // The animation lasts 10000 to 19999 ms, since nextInt excludes the upper bound. The
            // bar follows this timer, not the real progress of the upload.
            val mCurrent = ThreadLocalRandom.current().nextInt(10000, 20000)
            Log.i("tmd", "间隔==$mCurrent")
            animator.duration = mCurrent.toLong()
            animator.addUpdateListener {
                // 更新进度监听
                val percentage = it.animatedValue as Float

                mSaleProgressView.setCurPercentage(percentage)

                // Progress is the animated fraction times 100, truncated: 0.357 gives 35, which
                // falls in the 21..40 stage text. Only the final frame, with value 1, gives 100.
                progress = (percentage * 100).toInt()
                Log.i("tmd", "百分比进度==$progress")
                tvTextProgress.text = "$progress%"

                val text = when (progress) {
                    in 0..10 -> {
                        "正在上传检测图片..."
                    }

                    in 11..20 -> {
                        "正在建立分析环境..."
                    }

                    in 21..40 -> {
                        "嵌入头皮AI分析模型..."
                    }

                    in 41..70 -> {
                        "正在进行智能分析..."
                    }

                    in 71..90 -> {
                        "检测图片结果反馈处理..."
                    }

                    in 91..100 -> {
                        "正在生成检测报告..."
                    }

                    else -> ""
                }

                tvTextShow.text = text

                // Whichever finishes last opens the report. If the server answered first, this
                // runs on the animation's last frame; if the animation finished first,
                // parseAddJson does it. Landscape opens ScalpCheckReportActivity and any other
                // orientation the portrait activity, and both paths finish this activity.
                if (mResultId != null && progress == 100) {
                    dialog?.dismiss()

                    ToastUtils.showShort("报告分析成功！")
                    EventBus.getDefault().post("报告分析成功")

                    activity?.apply {
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            val intent = Intent(this, ScalpCheckReportActivity::class.java)
                            intent.putExtra("mResultId", mResultId)
                            startActivity(intent)
                            finish()
                        } else {
                            val intent = Intent(this, ScalpCheckReportPortActivity::class.java)
                            intent.putExtra("mResultId", mResultId)
                            startActivity(intent)
                            finish()
                        }
                    }
                }
            }
            animator.start()
        }
    }

    // 退出
    private fun confirmExitDialog() {
        activity?.apply {
            ScalpExitDialog(this, orientation).show()
        }
    }

    private fun placeImage(gifRes: Int) {
        ivModel?.let {
            // Shows the step's model animation as a GIF in ivModel, with the static model image
            // until it loads. DiskCacheStrategy.RESOURCE caches the decoded resource on disk.
            GlideApp.with(it)
                .asGif()
                .load(gifRes)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.img_model)
                .into(it)
        }
    }

    /**
     *
     * 解析服务器请求返回值
     * @param result
     */
    private fun parseAddJson(result: String, tvNextStep: TextView) {
        // The reply must carry a Success field; when it is true, Result holds the report id.
        val resultCommon: JSONObject = com.alibaba.fastjson.JSONObject.parseObject(result)
        val mCode = resultCommon.getBoolean("Success")
        // On success the button is enabled again. The report opens here only if the animation has
        // already reached 100; otherwise the animator's last frame opens it.
        if (mCode) {
            tvNextStep.isEnabled = true
            mResultId = resultCommon.getString("Result")
            LogUtils.i("返回的id===$mResultId")

            if (mResultId != null && progress == 100) {
                dialog?.dismiss()

                ToastUtils.showShort("报告分析成功！")
                EventBus.getDefault().post("报告分析成功")

                activity?.apply {
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        val intent =
                            Intent(this, ScalpCheckReportActivity::class.java)
                        intent.putExtra("mResultId", mResultId)
                        startActivity(intent)
                        finish()
                    } else {
                        val intent =
                            Intent(this, ScalpCheckReportPortActivity::class.java)
                        intent.putExtra("mResultId", mResultId)
                        startActivity(intent)
                        finish()
                    }
                }
            }
        } else {
            // On failure the progress dialog closes and the button is enabled again, so the user
            // can submit again. Error code 20 leads to the forced logout dialog with the server's
            // message; any other or missing code only shows the message as a toast.
            dialog?.dismiss()
            tvNextStep.isEnabled = true
            val errorBean = resultCommon.getJSONObject("Error")
            val errorCode = errorBean.getInteger("Code")
            val errorDescription = errorBean.getString("Message")
            if (errorCode == null || errorCode != 20) {
                ToastUtils.showShort(errorDescription + "")
            } else {
                LogUtils.i("$errorDescription")
                showOutDiaLog(errorDescription)
            }
        }
    }

    companion object {
        /**
         * PATH is fixed when the class loads, and init creates this directory and an empty
         * image.jpg inside it.
         */
        @JvmField
        val PATH: String = Environment.getExternalStorageDirectory().path + "/ScalpWifi/"
    }
}
