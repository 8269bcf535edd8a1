package com.lanbedex.createwitcheck.utils.scalp.bean

/**
 * One "before care" slot of the manual check: title (the project name sent as HandleItems.Project),
 * img (the slot's drawable), isSelect (the slot being photographed). The trailing vars hold the
 * capture: isPhoto, photoImg (Base64 JPEG, "" when none) and clickNum (taps made, sent as
 * JishiTapCount). Callers build it with two or three arguments. Not JSON.
 */
data class ManualDetectionBean(
    var title: String,
    var img: Int,
    var isSelect: Boolean = false,
    var isPhoto: Boolean = false,
    var photoImg: String = "",
    var clickNum: Int = 0,
)
