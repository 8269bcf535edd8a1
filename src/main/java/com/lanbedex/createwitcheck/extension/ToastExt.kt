/*
 * Adds toast(msg) to every type, showing msg as a short toast.
 */
package com.lanbedex.createwitcheck.extension

import com.blankj.utilcode.util.ToastUtils

fun Any.toast(msg: String) {
  ToastUtils.showShort(msg)
}
