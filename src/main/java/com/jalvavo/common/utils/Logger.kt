/*
 * Leveled logging contract; every method takes a tag, a message and an optional throwable.
 */
package com.jalvavo.common.utils

interface Logger {
    fun d(tag: String, message: String, ex: Throwable? = null)

    fun e(tag: String, message: String, ex: Throwable? = null)

    fun i(tag: String, message: String, ex: Throwable? = null)

    fun w(tag: String, message: String, ex: Throwable? = null)
}
