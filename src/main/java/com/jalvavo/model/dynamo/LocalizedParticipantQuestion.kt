/*
 * Serializable question with an id, optional translations and creation and deletion fields. The
 * data class compares every field. findBestMatch passes the possibly null localization list to
 * LocalizedTextHelper.
 */
package com.jalvavo.model.dynamo

import java.io.Serializable

data class LocalizedParticipantQuestion(
        var id: String,
        var localization: List<LocalizedText>? = null,
        var createdAt: Double? = null,
        var authorUserId: String? = null,
        var deletedAt: Double? = null,
        var deletedByUserId: String? = null
) : Serializable {
    fun findBestMatch(supportedLanguages: List<String>): LocalizedText? {
        return LocalizedTextHelper.findBestMatch(supportedLanguages, localization)
    }
}
