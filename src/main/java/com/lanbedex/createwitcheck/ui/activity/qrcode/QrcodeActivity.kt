/*
 * Scans one QR code in a decorated barcode view and hands its text back to the caller. initData
 * builds the CaptureManager and posts an empty message 0, which only starts the first single scan.
 * Each scan comes back through barcodeCallback as another message 0. A non-empty text ends the
 * activity with result code 100 and extra "data".
 */
package com.lanbedex.createwitcheck.ui.activity.qrcode

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.WindowManager
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity
import com.lanbedex.createwitcheck.base.BaseViewModel
import com.lanbedex.createwitcheck.databinding.ActivityQrcodeBinding
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager

class QrcodeActivity : BaseViewBindingActivity<BaseViewModel, ActivityQrcodeBinding>() {
    private var captureManager: CaptureManager? = null

    override fun initData() {
        //窗口布局延伸至整个屏幕
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        //窗口布局不受屏幕边界限制
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        captureManager = CaptureManager(this, vb.decorateview)
        //初始化捕捉二维码
        captureManager!!.initializeFromIntent(intent, null)
        mDecodeHandler.sendEmptyMessage(0)
    }

    /**
     * Each lifecycle callback is passed on to CaptureManager so the scanner pauses, resumes and is
     * released along with the activity. The null-safe calls cover captureManager still being null
     * before initData has run.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager?.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        captureManager?.onPause()
    }

    override fun onResume() {
        super.onResume()
        captureManager?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager?.onDestroy()
    }

    private val mDecodeHandler: Handler =
        Handler(Handler.Callback { msg ->
            when (msg.what) {
                0 -> {
                    val qcodeUrl = msg.data.getString("data")
                    if (!qcodeUrl.isNullOrEmpty()) {
                        intent.putExtra("data", qcodeUrl)
                        setResult(100, intent)
                        finish()
                    }
                }
            }
            // This runs after every message, so an empty or missing text arms another single
            // decode. It also runs right after a result has called finish.
            vb.decorateview.decodeSingle(barcodeCallback)
            false
        })

    private val barcodeCallback: BarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            val msg = Message()
            msg.what = 0
            val bundle = Bundle()
            // A null text becomes "", which the handler treats as no result, so scanning
            // continues.
            bundle.putString("data", result.text ?: "")
            msg.data = bundle
            mDecodeHandler.sendMessage(msg)
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {

        }
    }
}
