/*
 * Lets an implementer expose its coroutine context and scope for launching work.
 */
package com.jalvavo.common

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

interface CoroutineContextAware {
    fun coroutineContext() : CoroutineContext
    fun coroutineScope() : CoroutineScope
}
