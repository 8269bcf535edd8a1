/*
 * Read-only pair of a project name and its result image string.
 */
package com.lanbedex.createwitcheck.entity

data class Item(
    val Project: String,
    val ResultImage: String
)
