package com.lanbedex.createwitcheck.ui.activity.wificonfig.setting

// 状态	设备连接
const val DEVICE_CONNECTED = 0x01

// 扫描
const val SCAN_START = 0x02
