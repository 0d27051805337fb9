/*
 * Groups a key, a bucket and edits into one value-compared request.
 */
package com.jalvavo.common.utils

data class SharpRequest(
        val key: String,
        val bucket: String,
        val edits: SharpRequestEdits
)
