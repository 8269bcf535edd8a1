/*
 * Response wrapper holding a success flag, an untyped error and a list of Results.
 */
package com.lanbedex.createwitcheck.entity

data class AfterBean(
    val Error: Any,
    val Result: List<Results>,
    val Success: Boolean
)
