/*
 * Groups string names, each equal to its own constant's name, with integer codes. TEMP_CHECK_TYPE
 * has the same value, 10, as SINGLE_CHECK_TYPE_10.
 */
package com.lanbedex.createwitcheck.db.room.cons

object Constant {
    const val TYPE = "TYPE"
    const val TYPE_GOODS = 0
    const val TYPE_TREATMENT = 1

    const val SINGLE_CHECK_TYPE = "SINGLE_CHECK_TYPE"
    const val SINGLE_CHECK_TYPE_10 = 10
    const val SINGLE_CHECK_TYPE_20 = 20
    const val SINGLE_CHECK_TYPE_30 = 30
    const val SINGLE_CHECK_TYPE_40 = 40
    const val SINGLE_CHECK_TYPE_50 = 50
    const val SINGLE_CHECK_TYPE_60 = 60

    const val CUSTOMER_ID = "CUSTOMER_ID"

    //临时检测的类型，相当于每次检测一条数据，不受其他数据的影响
    const val TEMP_CHECK_TYPE = 10
    //临时检测的名字统一写死
    const val TEMP_CHECK_NAME = "临时检测"
}
