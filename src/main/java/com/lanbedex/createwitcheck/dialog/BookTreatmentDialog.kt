/*
 * Lays out the book-treatment dialog the same way the goods dialog is laid out. The root's
 * FrameLayout params get an orientation-dependent fraction of the display width, wrap-content
 * height and centered gravity. The window then uses the book dialog animation style.
 */
package com.lanbedex.createwitcheck.dialog

import android.content.res.Configuration
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.lanbedex.createwitcheck.R
import com.lanbedex.createwitcheck.base.BaseVMDialog
import com.lanbedex.createwitcheck.databinding.DialogBookTreatmentBinding

class BookTreatmentDialog(var activity: AppCompatActivity, orientation: Int) :
    BaseVMDialog<DialogBookTreatmentBinding>(activity = activity, orientation = orientation) {
    override fun initView() {
        val layoutParams: FrameLayout.LayoutParams =
            vb.root.layoutParams as FrameLayout.LayoutParams
        // Only landscape uses the narrower fraction; portrait and undefined orientations use 0.54.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // A 2400 px landscape display yields (2400 * 0.34).toInt() = 816 px.
            layoutParams.width = (window!!.windowManager.defaultDisplay.width * 0.34).toInt()

        } else {
            // A 1200 px portrait display yields (1200 * 0.54).toInt() = 648 px.
            layoutParams.width = (window!!.windowManager.defaultDisplay.width * 0.54).toInt()

        }
        layoutParams.height = WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        window?.setWindowAnimations(R.style.style_anim_book_dialog)
    }

}
