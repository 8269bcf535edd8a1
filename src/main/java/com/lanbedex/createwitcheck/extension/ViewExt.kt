package com.lanbedex.createwitcheck.extension

import android.view.View

fun View.setOnSingleClickListener(onClick: () -> Unit, delayMillis: Long) {
  setOnClickListener {
    // Clicks stay disabled for delayMillis after each click, so repeat taps in that window are
    // dropped.
    this.isClickable = false
    onClick()
    postDelayed({ this.isClickable = true }, delayMillis)
  }
}
