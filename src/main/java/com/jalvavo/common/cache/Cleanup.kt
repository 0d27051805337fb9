/*
 * Declares a single cleanup hook with no arguments and no result.
 */
package com.jalvavo.common.cache

interface Cleanup {
    fun cleanup()
}
