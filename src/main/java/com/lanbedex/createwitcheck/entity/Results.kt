/*
 * Pairs an Info with its ItemAfter list and YichangItemCount, plus a mutable selection flag.
 */
package com.lanbedex.createwitcheck.entity

data class Results(
    val Info: Info,
    val Items: List<ItemAfter>,
    val YichangItemCount: Int,
    var isSelect: Boolean = false, // 是否被选中
)
