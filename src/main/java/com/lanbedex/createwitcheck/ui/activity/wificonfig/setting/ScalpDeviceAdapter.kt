/*
 * Binds each ScalpDeviceInfo to a row, showing its ip, passwd and alias. The connect flag picks
 * the labels: "断开"/"(已连接)" when true, "连接"/"(已断开)" otherwise. Registering linear_connect as a
 * child click view is what lets the activity's setOnItemChildClickListener receive taps on that
 * area.
 */
package com.lanbedex.createwitcheck.ui.activity.wificonfig.setting

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanbedex.createwitcheck.R

class ScalpDeviceAdapter : BaseQuickAdapter<ScalpDeviceInfo, BaseViewHolder>(R.layout.item_scalp_device_info) {
    override fun convert(helper: BaseViewHolder?, item: ScalpDeviceInfo) {
        helper?.apply {
            setText(R.id.tv_ip_value, item.ip)
            setText(R.id.tv_passwd_value, item.passwd)
            setText(R.id.tv_name_value, item.alias)
            addOnClickListener(R.id.linear_connect)
            when (item.connect) {
                true -> {
                    setText(R.id.tv_connect_status_start, "断开")
                    setText(R.id.tv_connect_status_end, "(已连接)")
                }
                else -> {
                    setText(R.id.tv_connect_status_start, "连接")
                    setText(R.id.tv_connect_status_end, "(已断开)")
                }
            }
        }
    }
}
