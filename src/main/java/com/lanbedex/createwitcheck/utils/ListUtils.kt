package com.lanbedex.createwitcheck.utils

/**
 * 判空工具类
 */
object ListUtils {
    /**
     * True for null, an empty string, collection, map or array, and for the number 0 (a count or
     * an age of 0 means there is nothing to show).
     */
    fun isEmpty(obj: Any?): Boolean {
        return when (obj) {
            // Only exactly 0 counts as empty for a number; -1, 0.5 and NaN do not.
            null -> true
            is CharSequence -> obj.isEmpty()
            is Collection<*> -> obj.isEmpty()
            is Map<*, *> -> obj.isEmpty()
            is Array<*> -> obj.isEmpty()
            is Number -> obj.toDouble() == 0.0
            else -> false
        }
    }
}
