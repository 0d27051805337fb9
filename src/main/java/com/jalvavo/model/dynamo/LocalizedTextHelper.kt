/*
 * Picks a localized text entry by trying each preferred language in order, then falling back to
 * any entry with both text and locale set.
 */
package com.jalvavo.model.dynamo

object LocalizedTextHelper {

    fun findBestMatch(languages: List<String>, localization: List<LocalizedText>?): LocalizedText? {
        languages.forEach { language ->
            findByLanguage(language, localization)?.let { return it }
        }

        // Fall back to any usable entry, preferring an English one
        return localization?.asSequence()
            ?.filter { !it.text.isNullOrBlank() && !it.locale.isNullOrBlank() }
            ?.maxByOrNull { it.locale?.startsWith("en") ?: false }
    }

    fun findByLanguage(language: String, localization: List<LocalizedText>?): LocalizedText? {
        if (localization == null) return null
        // Matching is by locale prefix, so "en" matches "en-US"; entries with blank text are
        // skipped even when the locale matches.
        return localization.firstOrNull { !it.text.isNullOrBlank() && it.locale?.startsWith(language) ?: false }
    }

}
