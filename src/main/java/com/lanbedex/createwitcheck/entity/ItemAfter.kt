/*
 * Immutable fields carry one test item's scores, image strings and result text, while the var
 * fields hold selection, photo and tap-count state.
 */
package com.lanbedex.createwitcheck.entity

/**
 * As a data class, its equality and copy cover the var fields too.
 */
data class ItemAfter(
    val CircleCount: Int,
    val DemoImage: Any,
    val IsYichang: Boolean,
    val JishiTapCount: Int,
    val PixelPercent: Double,
    val PizhiCM: Double,
    val Project: String, // 试验项目
    val ResultImage: String,
    val ResultText: String,
    val Score: Int,
    val SourceImage: String,
    val StandardScore: Int,
    val _RowId: Int,
    var isSelect: Boolean = false, // 是否被选中
    var isPhoto: Boolean = false,
    var photoImg: String = "",
    var clickNum: Int = 0, // 点击次数
)
