/*
 * Tells an initial relocation from a followup one.
 */
package com.jalvavo.model

enum class RelocationType {
    Initial,
    Followup
}
