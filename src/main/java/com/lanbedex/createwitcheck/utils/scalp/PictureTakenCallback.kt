/*
 * Picture callback for the USB camera proxy that only toasts when a picture is saved and ignores
 * recording end.
 */
package com.lanbedex.createwitcheck.utils.scalp

import com.blankj.utilcode.util.ToastUtils
import com.lgh.uvccamera.callback.PictureCallback

internal class PictureTakenCallback : PictureCallback {
    override fun onPictureTaken(path: String) {
        ToastUtils.showShort("onPictureTaken")
    }

    override fun didEndRecord(iRet: Int, filepath: String) {
    }
}
