/*
 * Response wrapper holding a success flag, an untyped error and a list of Result entries.
 */
package com.lanbedex.createwitcheck.entity

data class HandleCheckListBeanKotlin(
    val Error: Any,
    val Result: List<Result>,
    val Success: Boolean
)
