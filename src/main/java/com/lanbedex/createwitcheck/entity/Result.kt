/*
 * Holds a test run's Item list, Id, name and creation time, plus a mutable selection flag.
 */
package com.lanbedex.createwitcheck.entity

data class Result(
    val CreationTime: String, // 试验时间
    val Id: String,
    val Items: List<Item>,
    val Project: String, // 试验名称
    var isSelect: Boolean = false, // 是否被选中
)
