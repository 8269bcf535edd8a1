/*
 * Base dialog that creates its view binding by reflection from the subclass's type argument. It
 * shows the binding in a transparent full-screen window and sizes the content to a fraction of the
 * display width chosen by the orientation passed in. Subclasses must name a concrete binding class
 * directly as the type argument. vb is usable only from onCreate on, and initView is the hook that
 * subclasses override or extend.
 */
package com.lanbedex.createwitcheck.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import androidx.viewbinding.ViewBinding

import com.lanbedex.createwitcheck.R

import java.lang.reflect.ParameterizedType

abstract class BaseVMDialog<VB : ViewBinding>(
    activity: Context,
    var orientation: Int,
    cancelable: Boolean = false
) : Dialog(activity, cancelable, null as DialogInterface.OnCancelListener?) {

    private var vbTemp: VB? = null
    /**
     * Throws NullPointerException if read before onCreate has created the binding.
     */
    val vb: VB
        get() = vbTemp!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // genericSuperclass is the runtime class's direct superclass, so a further subclass that
        // is not itself parameterized fails this cast or the lookup below.
        val type = javaClass.genericSuperclass as ParameterizedType?
        val clazz: Class<VB> = type!!.actualTypeArguments[0] as Class<VB>
        // Generated binding classes expose a static inflate(LayoutInflater), so it is invoked with
        // a null receiver.
        val method = clazz.getMethod("inflate", LayoutInflater::class.java)
        vbTemp = method.invoke(null, layoutInflater) as VB
        //设置没有标题
        if (window != null) {
            // Must precede setContentView, because Android rejects feature requests once content
            // has been added.
            window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
        setContentView(vb.root)
        //设置窗口背景和布局
        val window = window
        if (null != window) {
            window.setBackgroundDrawableResource(R.color.transparent)
            // The window fills the screen with a transparent background, so the visible size comes
            // from the root's layout params set in initView.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
        }
        // Called last, so the root is already attached and its layout params exist.
        initView()
    }

    // 按横竖屏设置内容宽度
    open fun initView() {
        // The cast holds because setContentView placed the root inside the window's FrameLayout
        // content frame.
        val layoutParams = vb.root.layoutParams as FrameLayout.LayoutParams
        // For example, a 1920-pixel-wide landscape display gives 652 pixels (1920 × 0.34 = 652.8,
        // truncated), and a 1080-pixel portrait display gives 583.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            layoutParams.width = (window!!.windowManager.defaultDisplay.width * 0.34).toInt()
        } else {
            layoutParams.width = (window!!.windowManager.defaultDisplay.width * 0.54).toInt()
        }
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
    }
}
