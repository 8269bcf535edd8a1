/*
 * Sizes the goods-edit dialog in initView, using narrower width fractions than the booking
 * dialogs. The root's FrameLayout params get a share of the display width based on orientation,
 * with wrap-content height and centered gravity. The window then takes the book dialog animation
 * style.
 */
package com.lanbedex.createwitcheck.dialog

import android.content.res.Configuration
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.lanbedex.createwitcheck.R
import com.lanbedex.createwitcheck.base.BaseVMDialog
import com.lanbedex.createwitcheck.databinding.DialogEditGoodsBinding

class GoodsEditDialog(var activity: AppCompatActivity, orientation: Int) :
    BaseVMDialog<DialogEditGoodsBinding>(activity = activity, orientation = orientation) {
    override fun initView() {
        val layoutParams: FrameLayout.LayoutParams =
            vb.root.layoutParams as FrameLayout.LayoutParams
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // For example, a 1920 px landscape display gives (1920 * 0.28).toInt() = 537 px.
            layoutParams.width = (window!!.windowManager.defaultDisplay.width * 0.28).toInt()

        } else {
            // Covers every non-landscape case; a 1080 px display gives (1080 * 0.48).toInt() = 518
            // px.
            layoutParams.width = (window!!.windowManager.defaultDisplay.width * 0.48).toInt()

        }
        layoutParams.height = WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        window?.setWindowAnimations(R.style.style_anim_book_dialog)
    }

}
