/*
 * Toolbar hooks a navigation activity provides; title, profile URL and subtitle default to null.
 */
package com.jalvavo.common

interface NavigationActivityActions {

    fun showToolbarProgress()

    fun hideToolbarProgress()

    fun title(): String?  = null

    fun profileUrl(): String?  = null

    fun subtitle(): String?  = null
}
