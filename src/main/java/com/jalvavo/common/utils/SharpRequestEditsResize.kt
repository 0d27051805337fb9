/*
 * Holds a resize edit's width, height and fit mode, each optional.
 */
package com.jalvavo.common.utils

data class SharpRequestEditsResize(
    internal var width: Int? = null,
    internal var height: Int? = null,
    internal var fit: String? = null
)
