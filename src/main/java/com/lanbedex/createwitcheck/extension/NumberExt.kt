package com.lanbedex.createwitcheck.extension

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun Double.reserveDoublePrecision(): Double {
  return DecimalFormat("0.00", DecimalFormatSymbols(Locale.US)).format(this).toDouble()
}
