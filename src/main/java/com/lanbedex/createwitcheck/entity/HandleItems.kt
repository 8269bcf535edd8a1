/*
 * A project name with image data kept as a string; JishiTapCount starts at zero.
 */
package com.lanbedex.createwitcheck.entity

data class HandleItems(
    var Project: String,
    var ImageData: String,
    var JishiTapCount : Int = 0
)
