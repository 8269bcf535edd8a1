/*
 * Wraps android.util.Log so each message is tagged with the calling file name and prefixed with
 * the caller's method and line. Each level method copies the caller's stack frame into the shared
 * fields and formats from them. Because isDebuggable returns true, nothing is filtered.
 */
package com.lanbedex.createwitcheck.utils

import android.util.Log

object LogUtils {
    private const val MAX = 3600
    /**
     * These fields are shared and overwritten on every log call, so they only hold the most recent
     * caller.
     */
    var lineNumber: Int? = 0
    var className: String? = null
    var methodName: String? = null

    private val isDebuggable: Boolean
        get() = true

    private fun createLog(log: String): String {

        val buffer = StringBuffer()
        buffer.append("=====")
        buffer.append(methodName)
        buffer.append("($className:$lineNumber)")
        buffer.append("====:")
        buffer.append(log)

        return buffer.toString()
    }

    /**
     * Index 0 is the level method itself, where the Throwable was created, so index 1 is the code
     * that called it.
     */
    private fun getMethodNames(sElements: Array<StackTraceElement>) {
        className = sElements[1].fileName
        methodName = sElements[1].methodName
        lineNumber = sElements[1].lineNumber
    }

    fun e(message: String) {
        if (!isDebuggable)
            return

        // Throwable instance must be created before any methods
        getMethodNames(Throwable().stackTrace)
        Log.e(className, createLog(message))
    }

    fun i(message: String) {
        if (!isDebuggable)
            return
        getMethodNames(Throwable().stackTrace)
        Log.i(className, createLog(message))
    }

    fun d(message: String) {
        if (!isDebuggable)
            return
        getMethodNames(Throwable().stackTrace)
        Log.d(className, createLog(message))
    }

    fun v(message: String) {
        if (!isDebuggable)
            return

        getMethodNames(Throwable().stackTrace)
        Log.v(className, createLog(message))
    }

    fun w(message: String) {
        if (!isDebuggable)
            return

        getMethodNames(Throwable().stackTrace)
        Log.w(className, createLog(message))
    }

    @JvmStatic
    fun json(tag: String,json: String?) {
        if (json == null) {
            return
        }
        var i = 0
        while (i < json.length) {
            // For example, an 8000 character string is logged in pieces of 3600, 3600 and 800, all
            // at error level.
            val max = i + MAX
            val end = max.coerceAtMost(json.length)
            Log.e(tag, json.substring(i, end))
            i = max
        }
    }

}
