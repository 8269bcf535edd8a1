/*
 * Sizes and animates the book-goods dialog in initView. The binding root's FrameLayout params get
 * a width that is a fraction of the display width, picked by orientation, along with wrap-content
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
import com.lanbedex.createwitcheck.databinding.DialogBookGoodsBinding

class BookGoodsDialog(var activity: AppCompatActivity, orientation: Int) :
    BaseVMDialog<DialogBookGoodsBinding>(activity = activity, orientation = orientation) {
    override fun initView() {
        // The cast assumes the root's parent gives it FrameLayout params; any other type throws
        // ClassCastException.
        val layoutParams: FrameLayout.LayoutParams =
            vb.root.layoutParams as FrameLayout.LayoutParams
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // For example, a 1920 px wide landscape display gives (1920 * 0.34).toInt() = 652 px.
            layoutParams.width = (window!!.windowManager.defaultDisplay.width * 0.34).toInt()

        } else {
            // Any orientation other than landscape lands here; a 1080 px display gives (1080 *
            // 0.54).toInt() = 583 px.
            layoutParams.width = (window!!.windowManager.defaultDisplay.width * 0.54).toInt()

        }
        layoutParams.height = WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        window?.setWindowAnimations(R.style.style_anim_book_dialog)
    }

}
