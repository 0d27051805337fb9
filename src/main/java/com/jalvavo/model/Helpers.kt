/*
 * Small top-level helpers for converting times, throwing on null, running code conditionally and
 * stripping an http or https prefix from a URL.
 */
package com.jalvavo.model

private val URL_REMOVE_SCHEMA_PATTERN by lazy(LazyThreadSafetyMode.NONE) {
    "https?://(.+)".toRegex(RegexOption.IGNORE_CASE)
}

fun currentUnixTime(): Double = epochMillisToEpochSeconds(System.currentTimeMillis())

fun <R> Boolean.runIfTrue(block: () -> R): R? = if (this) block() else null

fun Throwable.multiCatch(exceptionMatcher: (Throwable) -> Boolean, block: () -> Unit) = if (exceptionMatcher(this)) block() else Unit

fun <T, R> T?.failOnNullOrRun(exceptionSupplier: () -> Exception, block: (T) -> R): R {
    return if (this == null) {
        throw exceptionSupplier()
    } else {
        block(this)
    }
}

fun <T, R> T?.failWithMessageOnNullOrRun(message: String, block: (T) -> R): R {
    return if (this == null) {
        throw Exception(message)
    } else {
        block(this)
    }
}

fun removeSchema(url: String): String = URL_REMOVE_SCHEMA_PATTERN.find(url)?.groupValues?.getOrNull(1) ?: url

fun epochMillisToEpochSeconds(time: Long): Double = time / 1000.toDouble()
