/*
 * Wraps a function so it runs once; every later call returns that cached result.
 */
package com.jalvavo.common.utils

import kotlin.LazyThreadSafetyMode

internal class RunOnce<T>(val mode: LazyThreadSafetyMode, val runner: () -> T) : () -> T {
    private val result by lazy(mode, runner)

    override fun invoke(): T = result
}
