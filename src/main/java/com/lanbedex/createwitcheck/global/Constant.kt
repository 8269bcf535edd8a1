package com.lanbedex.createwitcheck.global

/**
 * 全局常量
 */
object Constant {

    //路由器名称
    const val ROUTER_NAME = "ROUTER_NAME"

    //路由器密码
    const val ROUTER_PASSWD = "ROUTER_PASSWD"

    //路由器IP
    const val IP = "IP"

}
