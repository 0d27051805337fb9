/*
 * Serializable relocation request where only time is required, relocationType defaults to Initial,
 * and the mutable answered flag starts false.
 */
package com.jalvavo.model

import java.io.Serializable

data class PendingRelocationRequest(
    val eventId: String? = null,
    val relocationType: RelocationType = RelocationType.Initial,
    val issueId: String? = null,
    val time: Double,
    val notes: String? = null,

    var answered: Boolean = false
) : Serializable
