/*
 * Read-only record holding a numeric Type beside its TypeText, plus score and report image.
 */
package com.lanbedex.createwitcheck.entity

data class Info(
    val CreationTime: String,
    val Id: String,
    val ProjectList: String,
    val ReportImage: String,
    val Score: Int,
    val Type: Int,
    val TypeText: String
)
