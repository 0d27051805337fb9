package com.jalvavo.common.utils

import android.util.Log

/**
 * Writes to the system log, which LogManager collects into the app's log files.
 */
object SystemLogger : Logger {
    override fun d(tag: String, message: String, ex: Throwable?) {
        Log.d(tag, message, ex)
    }

    override fun e(tag: String, message: String, ex: Throwable?) {
        Log.e(tag, message, ex)
    }

    override fun i(tag: String, message: String, ex: Throwable?) {
        Log.i(tag, message, ex)
    }

    override fun w(tag: String, message: String, ex: Throwable?) {
        Log.w(tag, message, ex)
    }
}
