/*
 * Converts between a file's bytes and a Base64 string using NO_WRAP, so the encoded text has no
 * line breaks. Both methods throw on empty input, and image2Base64 reads the whole file at the
 * path into memory.
 */
package com.lanbedex.createwitcheck.utils

import android.util.Base64
import java.io.File
import java.io.FileInputStream

object ImageUtils {

    @Throws(Exception::class)
    fun image2Base64(url: String): String {
        if (url.isEmpty()) {
            throw Exception("url can not  be  empty!")
        }
        @Suppress("DEPRECATION")
        return Base64.encodeToString(
            FileInputStream(File(url)).readBytes(),
                Base64.NO_WRAP
            )
    }

    @Throws(Exception::class)
    @Suppress("DEPRECATION")
    fun base64ToImage(base64Str: String): ByteArray {
        if (base64Str.isEmpty()) {
            throw Exception("url can not  be  empty!")
        }
        return Base64.decode(base64Str.toByteArray(), Base64.NO_WRAP)
    }
}
