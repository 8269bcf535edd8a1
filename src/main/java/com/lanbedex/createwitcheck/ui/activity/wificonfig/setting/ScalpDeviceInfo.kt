/*
 * Row data for one scanned device; connect is recomputed on each poll.
 */
package com.lanbedex.createwitcheck.ui.activity.wificonfig.setting

data class ScalpDeviceInfo (
    val ip: String,
    val passwd: String,
    val alias: String,
    var connect: Boolean = false
)
