package com.lanbedex.createwitcheck.extension

import java.text.DecimalFormat

fun Double.reserveDoublePrecision(): Double {
  return DecimalFormat("0.00").format(this).toDouble()
}
