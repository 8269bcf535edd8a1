/*
 * Asks the user to confirm leaving the detection screen. Cancel only dismisses the dialog. Confirm
 * dismisses it and then finishes the host activity after a short delay.
 */
package com.lanbedex.createwitcheck.dialog

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.lanbedex.createwitcheck.base.BaseVMDialog
import com.lanbedex.createwitcheck.databinding.DialogConfirmExitBinding

class ScalpExitDialog(var activity: AppCompatActivity, orientation: Int) :
    BaseVMDialog<DialogConfirmExitBinding>(activity = activity, orientation = orientation) {

    override fun initView() {
        // Runs the base setup first, so the texts and listeners set below are applied after it.
        super.initView()
        vb.tvShow.text = "退出提示"
        vb.tvText.text = "确定要退出检测吗？"
        vb.tvConfirmChexiao.text = "确定"
        vb.tvConfirmCancel.setOnClickListener { dismiss() }
        vb.tvConfirmChexiao.setOnClickListener {
            dismiss()
            // Handler() attaches to the looper of the thread handling the click, so finish() runs
            // there 1100 ms after the dismiss.
            Handler().postDelayed({
                activity.finish()
            }, 1100)

        }
    }

}
