/*
 * Forwards each log call to every logger in list order. An empty list logs nothing.
 */
package com.jalvavo.common.utils

internal class CompositeLogger(val loggers: List<Logger>) : Logger {

    /**
     * An exception thrown by one logger stops the loggers after it for that call.
     */
    override fun d(tag: String, message: String, ex: Throwable?) {
        loggers.forEach { it.d(tag, message, ex) }
    }

    override fun i(tag: String, message: String, ex: Throwable?) {
        loggers.forEach { it.i(tag, message, ex) }
    }

    override fun w(tag: String, message: String, ex: Throwable?) {
        loggers.forEach { it.w(tag, message, ex) }
    }

    override fun e(tag: String, message: String, ex: Throwable?) {
        loggers.forEach { it.e(tag, message, ex) }
    }
}
