package com.lanbedex.createwitcheck.extension

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun View.setOnSingleClickListener(onClick: () -> Unit, delayMillis: Long) {
  setOnClickListener {
    // Clicks stay disabled for delayMillis after each click, so repeat taps in that window are
    // dropped.
    this.isClickable = false
    onClick()
    postDelayed({ this.isClickable = true }, delayMillis)
  }
}

/**
 * Puts the drawable at the start of the text, at its own size, in place of any start drawable.
 */
fun TextView.setStartDrawable(context: Context, @DrawableRes resId: Int) {
  val drawable = ContextCompat.getDrawable(context, resId)
  drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
  val drawables = compoundDrawablesRelative
  setCompoundDrawablesRelative(drawable, drawables[1], drawables[2], drawables[3])
}
