/*
 * Runs a post-treatment scalp photo screen for an activity, joining a USB (UVC) camera preview,
 * two RecyclerViews and two network requests. Registering in init makes the lifecycle call
 * onCreate, which opens the camera, asks for the customer's check records and wires the buttons.
 * The records fill a horizontal top list, and the selected record's items fill the left list
 * through setLeftUi. A capture writes the TextureView frame as base64 into the selected left item,
 * and submit posts every photographed item. adapterData, photoPosition and isFirst are the state
 * shared by the list, the camera button and submit, and onDestroy nulls every view so late
 * callbacks reach null-safe calls.
 */
package com.lanbedex.createwitcheck.utils.scalp

import android.annotation.SuppressLint
import android.content.Intent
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
import com.lanbedex.createwitcheck.entity.AfterBean
import com.lanbedex.createwitcheck.entity.HandleCheckBean
import com.lanbedex.createwitcheck.entity.HandleCheckBeanKotlin
import com.lanbedex.createwitcheck.entity.HandleItems
import com.lanbedex.createwitcheck.entity.ItemAfter
import com.lanbedex.createwitcheck.entity.Results
import com.lanbedex.createwitcheck.global.Constants
import com.lanbedex.createwitcheck.ui.activity.LoginActivity
import com.lanbedex.createwitcheck.utils.BitmapUtils
import com.lanbedex.createwitcheck.utils.CalculateUtil
import com.lanbedex.createwitcheck.utils.GloHelper
import com.lanbedex.createwitcheck.utils.ListUtils
import com.lanbedex.createwitcheck.utils.RequestTools
import com.lanbedex.createwitcheck.utils.StackUtils
import com.lanbedex.createwitcheck.widget.DrawImageViewKt
import com.google.gson.Gson
import com.lgh.uvccamera.UVCCameraProxy
import com.lgh.uvccamera.bean.PicturePath
import com.lgh.uvccamera.callback.ConnectCallback
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import java.io.File
import java.io.IOException

/**
 * All views and the activity come in through the constructor and are left nullable, because
 * onDestroy clears them. init must stay below the property declarations: addObserver can fire
 * onCreate straight away when the activity is already created, and onCreate reads allData and
 * mUVCCamera.
 */
class HandScalpCheckManagerAfter @JvmOverloads @Throws(IOException::class)
constructor(var activity: BaseViewBindingActivity<*, *>?=null
            , var orientation: Int=0, var accessToken:String?=null
            , var mCustomerId:String?=null, var streamView: TextureView?=null
            , var ivEmpty: ImageView?=null, var ivShowPhoto:
                                                DrawImageViewKt?=null, var ivBack: ImageView?=null
            , var ivTakePhoto: ImageView?=null, var ivConnect: ImageView?=null, var btnConnect: Button?=null
            , var treatName:String?=null, var allView: FrameLayout?=null, var afterLeftRv: RecyclerView?=null
            , var btnSubmit: Button?=null, var topAfterRv: RecyclerView?=null, var selectTv1: TextView?=null
            , var selectTvLine1: TextView?=null, var selectTv2: TextView?=null, var selectTvLine2: TextView?=null
            , var clickView: View?=null
) : DefaultLifecycleObserver {

    companion object{
        /**
         * The storage folder on external storage. init creates it and puts an empty image.jpg in
         * it, but only when the folder does not exist yet.
         */
        @JvmField
        val PATH = Environment.getExternalStorageDirectory().path+"/ScalpWifi/"
    }
    /**
     * Set only in initUVCCamera, which runs from onCreate. takePhoto and onDestroy throw
     * UninitializedPropertyAccessException if onCreate never ran.
     */
    private lateinit var mUVCCamera: UVCCameraProxy
    private var music: MediaPlayer?=null
    /**
     * Base64 text of the last captured frame. It is copied into the selected item's photoImg.
     */
    private var imgData:String?=null
    /**
     * True means the next camera-button press captures a frame. False means the selected item
     * already has a photo and the press discards it to retake. setPhotoState and takePhoto keep it
     * in step with the selected item.
     */
    private var isFirst:Boolean?=true
    private var topAdapter: AfterTopAdapter?=null
    private var afterAdapter: AfterLeftRvAdapter?=null
    /**
     * Index into adapterData of the selected left item. takePhoto writes the photo and the tap
     * count to this index.
     */
    private var photoPosition:Int=0
    /**
     * Index into allData of the selected top record. It starts at 0 to match the first record that
     * getCheckDetail selects.
     */
    private var topClickPosition:Int=0
    /**
     * Cleared and rebuilt on every submit from the items that have a photo.
     */
    private var itemData: MutableList<HandleItems>?= arrayListOf()
    private var checkBean:HandleCheckBean?=null
    /**
     * Records returned by getCheckDetail. Each record's Items list feeds setLeftUi.
     */
    private var allData:MutableList<Results>?= arrayListOf()
    /**
     * The single list that the left adapter holds. setLeftUi clears and refills it in place,
     * adding the ItemAfter objects themselves, so a photo taken on an item stays on that object
     * when the user switches records and comes back.
     */
    private var adapterData:MutableList<ItemAfter>?= arrayListOf()

    @SuppressLint("CheckResult")
    private fun setLeftUi(leftData:MutableList<ItemAfter>, isYiCheng:Boolean=true){
        adapterData?.clear()
        if(isYiCheng){
            leftData.forEach { item ->
                if(item.IsYichang){
                    adapterData?.add(item)
                }
            }
        }else {
            adapterData?.addAll(leftData)
        }
        // Items are shared with allData and may still carry isSelect from an earlier visit, so all
        // flags are cleared before the first one is marked.
        adapterData?.forEach { it.isSelect = false }
        // Selects the first entry, if there is one.
        adapterData?.getOrNull(0)?.isSelect = true
        allView?.apply {
            // post defers the adapter build until allView is laid out, so its height is the
            // measured one and not 0. A fresh adapter and click listener are created on each call.
            post {
                if (orientation == 1) {
                    // Orientation 1 lays the items out in a 6-column grid, and any other value
                    // uses a vertical list. Both pass the same height to the adapter.
                    afterLeftRv?.layoutManager = GridLayoutManager(activity, 6)
                    val intValue:Int = allView?.height!!
                    afterAdapter = AfterLeftRvAdapter(adapterData!!, intValue, isYiCheng,orientation)
                } else {
                    afterLeftRv?.layoutManager = LinearLayoutManager(activity)
                    val intValue:Int = allView?.height!!
                    afterAdapter = AfterLeftRvAdapter(adapterData!!, intValue, isYiCheng,orientation)
                }
                afterLeftRv?.adapter = afterAdapter
                // A tap moves the selection and shows that item's photo or the live preview, then
                // redraws the whole list.
                afterAdapter?.setOnItemClickListener { _, _, position ->
                    photoPosition = position
                    adapterData?.forEach { it ->
                        it.isSelect = false
                    }
                    adapterData?.get(position)?.isSelect = true
                    setPhotoState(position)
                    afterAdapter?.notifyDataSetChanged()
                }
            }
        }
        // This runs at once, before the posted adapter exists, so the camera button and preview
        // already match item 0 while the list is still being built.
        setPhotoState(0)
        val photoNum = adapterData?.count { it.isPhoto }?:0
        if(photoNum>0){
            btnSubmit?.isEnabled = true
            btnSubmit?.setBackgroundResource(R.drawable.shape_blue_bg_radius_36)
            btnSubmit?.text = "提交($photoNum"+"项)"
        }else{
            btnSubmit?.isEnabled = false
            btnSubmit?.setBackgroundResource(R.drawable.shape_blue_bg_radius_36_n)
            btnSubmit?.text = "提交"
        }
    }


    /**
     * Chooses between the stored photo and the live preview for the item at position. It also sets
     * isFirst so that the next takePhoto press either captures or retakes.
     */
    private fun setPhotoState(position:Int=0){
        photoPosition = position
        // 判断该项是否拍过照
       if(ListUtils.isEmpty(adapterData?.getOrNull(position)?.photoImg)){
            ivTakePhoto?.setImageResource(R.mipmap.img_take_photo2)
            streamView?.visibility = View.VISIBLE
            isFirst = true
       }else{
            isFirst = false
            streamView?.visibility = View.GONE
            ivTakePhoto?.setImageResource(R.mipmap.img_re_take_photo2)
           // The stored photoImg is plain base64 without the data-URI prefix that viewReport adds,
           // so it decodes straight to a bitmap.
           ivShowPhoto?.setImageBitmap(BitmapUtils.base64ToBitmap(adapterData?.get(position)?.photoImg))
       }
    }


    /**
     * Camera bring-up is a callback chain. Attach requests USB permission, a grant connects the
     * device, connect opens the camera, and open starts the preview on streamView. Each step runs
     * only after the one before it succeeds.
     */
    private fun initUVCCamera() {
        mUVCCamera = UVCCameraProxy(activity)
        mUVCCamera.config.isDebug(true)
                .setPicturePath(PicturePath.APPCACHE)
                .setDirName("uvccamera")
                .setProductId(0)
                .setVendorId(0)
        mUVCCamera.setPreviewTexture(streamView)
        // A photograph event from the camera takes the same path as tapping the camera button. It
        // is posted to the UI thread because takePhoto touches views.
        mUVCCamera.setPhotographCallback {
            activity?.runOnUiThread(Runnable { ivTakePhoto?.performClick() })
        }
        mUVCCamera.setConnectCallback(object : ConnectCallback {
            override fun onAttached(usbDevice: UsbDevice) {
                mUVCCamera.requestPermission(usbDevice)
            }

            override fun onGranted(usbDevice: UsbDevice, granted: Boolean) {
                // A refused permission stops the chain here, and no preview starts.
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

            // Unplugging closes the camera, so isOpenedCamera turns false and takePhoto refuses
            // with a toast until the device is attached again.
            override fun onDetached(usbDevice: UsbDevice) {
                mUVCCamera.closeCamera()
                ToastUtils.showShort("USB设备断开连接")
            }
        })
    }

    /**
     * The previous player is reset before a new one is created for the shutter sound.
     */
    private fun playMusic() {
        music?.reset()
        music = MediaPlayer.create(activity, R.raw.take_photo)
        music?.start()
    }

    /**
     * Both tab buttons rebuild the left list for the selected record with isYiCheng false, so they
     * differ only in text colour and which underline shows. getOrNull makes a tap before the
     * records arrive do nothing.
     */
    fun setOnClick(){
        ivBack?.setOnClickListener { confirmExitDialog() }
        btnSubmit?.setOnClickListener { viewReport() }
        ivTakePhoto?.setOnClickListener { takePhoto() }
        selectTv1?.setOnClickListener{
            selectTv1?.setTextColor(activity?.resources?.getColor(R.color.blackColor)!!)
            selectTv2?.setTextColor(activity?.resources?.getColor(R.color.blackLightColor)!!)
            selectTvLine1?.visibility = View.VISIBLE
            selectTvLine2?.visibility = View.GONE
            allData?.getOrNull(topClickPosition)?.let { setLeftUi(it.Items as MutableList<ItemAfter>,false) }
        }
        selectTv2?.setOnClickListener{
            selectTv2?.setTextColor(activity?.resources?.getColor(R.color.blackColor)!!)
            selectTv1?.setTextColor(activity?.resources?.getColor(R.color.blackLightColor)!!)
            selectTvLine2?.visibility = View.VISIBLE
            selectTvLine1?.visibility = View.GONE
            allData?.getOrNull(topClickPosition)?.let { setLeftUi(it.Items as MutableList<ItemAfter>,false) }
        }
    }


    /**
     * Restores the first-tab style. A top-record click calls this so the tabs match the freshly
     * rebuilt list.
     */
    private fun leftBtnDefaultStyle(){
        selectTv1?.setTextColor(activity?.resources?.getColor(R.color.blackColor)!!)
        selectTv2?.setTextColor(activity?.resources?.getColor(R.color.blackLightColor)!!)
        selectTvLine1?.visibility = View.VISIBLE
        selectTvLine2?.visibility = View.GONE
    }

    /**
     * Toggles on isFirst. The capture branch freezes the current preview frame into ivShowPhoto
     * and stores it as base64 on the selected item. The retake branch clears that item and returns
     * to live preview. Both branches recount the photographed items to update the submit button.
     */
    private fun takePhoto(){
        if(!mUVCCamera.isOpenedCamera){
            ToastUtils.showShort("拍照异常，摄像头未开启")
            return
        }
        if(isFirst!!){
            ivTakePhoto?.setImageResource(R.mipmap.img_re_take_photo2)
            streamView?.visibility = View.GONE
            ivEmpty?.visibility = View.GONE
            ivShowPhoto?.setImageBitmap(streamView?.bitmap)
            playMusic()
            ToastUtils.showShort("拍照成功！")
            imgData = BitmapUtils.getImgBase64(streamView?.bitmap)
            isFirst = false
            adapterData?.get(photoPosition)?.photoImg=imgData.toString()
            adapterData?.get(photoPosition)?.isPhoto =true
            afterAdapter?.notifyDataSetChanged()
            val photoNum = adapterData?.count { it.isPhoto }?:0
            if(photoNum>0){
                btnSubmit?.isEnabled = true
                btnSubmit?.setBackgroundResource(R.drawable.shape_blue_bg_radius_36)
                btnSubmit?.text = "提交($photoNum"+"项)"
            }else{
                btnSubmit?.isEnabled = false
                btnSubmit?.setBackgroundResource(R.drawable.shape_blue_bg_radius_36_n)
                btnSubmit?.text = "提交"
            }
            clickView?.visibility = View.VISIBLE
            clickView?.isEnabled = true
            // The counter belongs to this capture only, and the listener closes over it. Three
            // taps on clickView after one capture store clickNum 3 on the selected item, and a new
            // capture installs a fresh listener counting from 0 again.
            var imgClickNum = 0
            clickView?.setOnClickListener{
                imgClickNum += 1
                adapterData?.get(photoPosition)?.clickNum  = imgClickNum
            }
        }else{
            // Emptying photoImg drops the item from the next submit, because viewReport sends only
            // non-empty photos.
            ivTakePhoto?.setImageResource(R.mipmap.img_take_photo2)
            streamView?.visibility = View.VISIBLE
            isFirst = true
            adapterData?.get(photoPosition)?.photoImg = ""
            adapterData?.get(photoPosition)?.isPhoto = false
            afterAdapter?.notifyDataSetChanged()
            val photoNum = adapterData?.count { it.isPhoto }?:0
            if(photoNum>0){
                btnSubmit?.isEnabled = true
                btnSubmit?.setBackgroundResource(R.drawable.shape_blue_bg_radius_36)
                btnSubmit?.text = "提交($photoNum"+"项)"
            }else{
                btnSubmit?.isEnabled = false
                btnSubmit?.setBackgroundResource(R.drawable.shape_blue_bg_radius_36_n)
                btnSubmit?.text = "提交"
            }
            clickView?.visibility = View.GONE
            clickView?.isEnabled = false
        }
    }

    private var dialog: AlertDialog?=null
    /**
     * Shown for error code 20 from submit. Its single button opens LoginActivity, finishes this
     * activity, clears CalculateUtil's data and finishes every activity on the stack.
     */
    private fun showOutDiaLog(error_description: String) {
        activity?.apply {
            val builder = AlertDialog.Builder(this)
            val view: View = View.inflate(this, R.layout.dialog_confirm_chexiao, null)
            val dialog: AlertDialog = builder.create()
            dialog.setView(view)
            dialog.show()
            dialog.setCancelable(false)
            val layoutParams = dialog.window!!.attributes
            // The dialog width is a share of the display width. On a 1920 px wide display,
            // orientation 2 gives 1920 × 0.28 = 537 px, and any other orientation gives 1920 ×
            // 0.48 = 921 px.
            if (orientation == 2) {
                layoutParams.width = (dialog.window!!.windowManager.defaultDisplay.width * 0.28).toInt()
            } else {
                layoutParams.width = (dialog.window!!.windowManager.defaultDisplay.width *0.48).toInt()
            }
            layoutParams.gravity = Gravity.CENTER
            dialog.window!!.attributes = layoutParams
            val tvText = view.findViewById<View>(R.id.tv_text) as TextView
            val tvCancel = view.findViewById<View>(R.id.tv_confirm_cancel) as TextView
            val tvConfirmCheXiao = view.findViewById<View>(R.id.tv_confirm_chexiao) as TextView
            val viewOrder = view.findViewById<View>(R.id.view_order_success) as View
            tvText.text = error_description
            viewOrder.visibility = View.GONE
            // Only the confirm button is left, and the dialog cannot be cancelled, so leaving it
            // always goes through the logout path.
            tvCancel.visibility = View.GONE
            tvConfirmCheXiao.setOnClickListener {
                dialog.dismiss()
                this.startActivity(Intent(this, LoginActivity::class.java))
                this.finish()
                CalculateUtil.clearData()
                StackUtils.getInstance().finishAllActivity()
            }
        }
    }

    /**
     * Both the back icon and the system back press open this exit dialog. activity must be an
     * AppCompatActivity, or the cast throws.
     */
    private fun confirmExitDialog(){
        activity?.apply {
            val scalpExitDialog = ScalpExitDialog(this as AppCompatActivity,orientation)
            scalpExitDialog.show()
        }
    }

    /**
     * Only items with a photo are sent, each prefixed as a JPEG data URI. Submit stays disabled
     * until a response arrives; a network error enables it again.
     */
    private fun viewReport(){
        itemData?.clear()
        btnSubmit?.isEnabled = false
        activity?.showLoading("保存中...")
        adapterData?.forEach {item ->
            if(!ListUtils.isEmpty(item.photoImg)){
                itemData?.add(HandleItems(item.Project,"data:image/jpeg;base64,"+item.photoImg,item.clickNum))
            }
        }
        // The body holds the customer id, the treatment name and the photographed items.
        val data = HandleCheckBeanKotlin(mCustomerId.toString(),treatName.toString(),itemData!!)
        val submitData = GloHelper.parseObject2JsonString(data).toString()
        val token = accessToken!!
        // Auth is computed from the exact JSON string that is sent as Data, so submitData must not
        // change between these two steps.
        val auth = RequestTools.getAuth(submitData, token)
        val mobile = GloHelper.parseObject2JsonString(auth)
        // Tagging the request with this object lets onDestroy cancel it through cancelTag.
        OkGo.post<String>(Constants.CHECK_HANDLE_COMMIT_URL)
            .tag(this)
            .headers("Content-Type", "application/json")
            .params("Auth", mobile)
            .params("Data", submitData)
            .execute(object : com.lzy.okgo.callback.StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    activity?.hideLoading()
                    val result: String = response.body().toString()
                    LogUtils.i("请求成功返回值===$result")
                    parseAddJson(result)
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                    activity?.hideLoading()
                    btnSubmit?.isEnabled = true
                    LogUtils.i("请求错误返回值===" + response.message())
                }
            })
    }

    /**
     * Every server reply re-enables submit. Success shows a toast and finishes the activity. A
     * failure with Error.Code 20 opens the logout dialog, and any other code, or a missing code,
     * only toasts the message.
     */
    private fun parseAddJson(result: String){
        val jsonObject = JSONObject.parseObject(result)
        val mCode = jsonObject.getBoolean("Success")
        if (mCode) {
            btnSubmit?.isEnabled = true
            val mResultId = jsonObject.getString("Result")
            LogUtils.i("返回的id===$mResultId")
            ToastUtils.showShort("保存成功！")
            activity?.finish()

        } else {
            btnSubmit?.isEnabled = true
            val errorBean = jsonObject.getJSONObject("Error")
            val errorCode: Int? = errorBean.getInteger("Code")
            val errorDescription = errorBean.getString("Message")
            // errorCode is nullable, so a reply without a Code compares unequal and falls through
            // to the toast.
            if (errorCode == 20) {
                LogUtils.i("$errorDescription")
                showOutDiaLog(errorDescription)
            } else {
                ToastUtils.showShort(errorDescription + "")
            }

        }
    }

    @SuppressLint("CheckResult")
    private fun getCheckDetail(){
        val jsonObject = JSONObject()
        jsonObject["CustomerId"] = mCustomerId
        jsonObject["TakeCount"] = -1
        jsonObject["SkipCount"] = 0
        val orderBean = jsonObject.toJSONString()
        val token = accessToken!!
        val auth = RequestTools.getAuth(orderBean, token)
        val mobile = GloHelper.parseObject2JsonString(auth)
        OkGo.post<String>(Constants.CHECK_RECORD_LIST_URL)
            .tag(this)
            .headers("Content-Type", "application/json")
            .params("Auth", mobile)
            .params("Data", orderBean)
            .execute(object : com.lzy.okgo.callback.StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    activity?.hideLoading()
                    val result: String = response.body().toString()
                    com.lanbedex.createwitcheck.utils.LogUtils.json("----------------", result)
                    val gson = Gson()
                    val data = gson.fromJson(result, AfterBean::class.java)
                    if (data.Success && !data.Result.isEmpty()) {
                        allData?.addAll(data.Result)
                        // Marking record 0 here matches the starting value of topClickPosition, so
                        // the tabs and the top list agree before any click.
                        allData?.get(0)!!.isSelect = true
                        setLeftUi(allData!![0].Items as MutableList<ItemAfter>,false)
                        topAfterRv?.layoutManager = LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false)
                        topAdapter = AfterTopAdapter(allData!!)
                        topAfterRv?.adapter = topAdapter
                        // A top-record click rebuilds the left list first and then resets the tab
                        // style. The selection flags move to the clicked record, and the top list
                        // redraws.
                        topAdapter?.setOnItemClickListener { _, _, position ->
                            topClickPosition = position
                            setLeftUi(allData!![position].Items as MutableList<ItemAfter>,false)
                            leftBtnDefaultStyle()
                            allData?.forEach {
                                it.isSelect = false
                            }
                            allData?.get(position)!!.isSelect = true
                            topAdapter?.notifyDataSetChanged()
                        }

                    } else {
                        showOutDiaLogNotData("暂无护理数据")
                    }
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                    activity?.hideLoading()
                    com.lanbedex.createwitcheck.utils.LogUtils.e("----------------" + response.message())
                    ToastUtils.showShort(response.message())
                }
            })
    }

    @SuppressLint("WrongViewCast")
    private fun showOutDiaLogNotData(error_description: String?) {
        val builder = AlertDialog.Builder(activity!!)
        val view: View = View.inflate(activity!!, R.layout.dialog_confirm_chexiao, null)
        val dialog: AlertDialog = builder.create()
        dialog.setView(view)
        dialog.show()
        dialog.setCancelable(false)
        val layoutParams = dialog.window!!.attributes
        layoutParams.width = (dialog.window!!.windowManager.defaultDisplay.width * 0.28).toInt()
        layoutParams.gravity = Gravity.CENTER
        dialog.window!!.attributes = layoutParams
        val tvText = view.findViewById<View>(R.id.tv_text) as TextView
        val tvCancel = view.findViewById<View>(R.id.tv_confirm_cancel) as TextView
        val tvConfirmCheXiao = view.findViewById<View>(R.id.tv_confirm_chexiao) as TextView
        val viewOrder = view.findViewById<View>(R.id.view_order_success) as View
        tvText.text = error_description + ""
        viewOrder.visibility = View.GONE
        tvCancel.visibility = View.GONE
        tvConfirmCheXiao.setOnClickListener {
            dialog.dismiss()
            activity!!.finish()
        }
    }



    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The camera must be set up first, because every later camera call relies on mUVCCamera
        // being initialised.
        initUVCCamera()
        // The list request is asynchronous; setOnClick is wired before data arrives, so the tab
        // clicks do nothing while allData is still empty.
        getCheckDetail()
        setOnClick()
        checkBean = HandleCheckBean()
    }

    /**
     * Views and the activity are dropped so late network or camera callbacks hit null-safe calls.
     * The camera is closed and requests tagged with this object are cancelled here.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        OkGo.getInstance().cancelTag(this)
        mUVCCamera.closeCamera()
        streamView = null
        ivEmpty = null
        ivShowPhoto = null
        ivBack = null
        ivTakePhoto = null
        ivConnect = null
        btnConnect = null
        dialog?.dismiss()
        dialog = null
        // The shutter player is released and dropped, so a late playMusic has no old player left
        // to reset.
        music?.release()
        music = null
        activity = null
        allView = null
        afterLeftRv = null
        btnSubmit = null
        topAfterRv = null
        selectTv1 = null
        selectTvLine1 = null
        selectTv2 = null
        selectTvLine2 = null
        clickView = null
    }

    init {
        // Adding the observer starts the lifecycle callbacks. onCreate may run during this call if
        // the activity is already created.
        activity?.lifecycle?.addObserver(this)
        // The callback is added without a lifecycle owner, so it stays on the dispatcher. Back
        // then opens the exit dialog instead of finishing the activity.
        activity?.onBackPressedDispatcher?.addCallback {
            confirmExitDialog()
        }
        val dir = File(PATH)
        if (!dir.exists()) {
            // image.jpg is only created when the folder was missing. createNewFile can throw
            // IOException, which the constructor declares through @Throws.
            dir.mkdirs()
            val image = File(PATH + "image.jpg")
            if (!image.exists()) {
                image.createNewFile()
            }
        }
    }

}
