/*
 * Sizes and centres a dialog bound to DialogEditTreatmentBinding, picking its width from the
 * orientation given to the constructor.
 */
package com.lanbedex.createwitcheck.dialog

import android.content.res.Configuration
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.lanbedex.createwitcheck.R
import com.lanbedex.createwitcheck.base.BaseVMDialog
import com.lanbedex.createwitcheck.databinding.DialogEditTreatmentBinding

class TreatmentEditDialog(
    var activity: AppCompatActivity,
    orientation: Int
) : BaseVMDialog<DialogEditTreatmentBinding>(activity, orientation) {
    override fun initView() {
        // The cast throws unless the root's params are FrameLayout.LayoutParams.
        val layoutParams = vb.root.layoutParams as FrameLayout.LayoutParams
        // Landscape gets 28% of the display width (2000 px gives 560 px); any other orientation
        // gets 48% (1080 px gives 518 px).
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = (window!!.windowManager.defaultDisplay.width * 0.28).toInt()
        } else {
            layoutParams.width = (window!!.windowManager.defaultDisplay.width * 0.48).toInt()
        }
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        window?.setWindowAnimations(R.style.style_anim_book_dialog)
    }
}
