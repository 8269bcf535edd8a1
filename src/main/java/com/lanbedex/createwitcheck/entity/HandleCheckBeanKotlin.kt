/*
 * Mutable record pairing a customer id and a project with its HandleItems list.
 */
package com.lanbedex.createwitcheck.entity

data class HandleCheckBeanKotlin(
    var CustomerId: String,
    var Project: String,
    var items: List<HandleItems>
)
