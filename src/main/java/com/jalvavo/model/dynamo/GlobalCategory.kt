/*
 * Serializable category with translated names. Equality and hash code use only the id, and
 * printing shows the localization list. Picking a translation for the caller's languages is handed
 * to LocalizedTextHelper.
 */
package com.jalvavo.model.dynamo

import java.io.Serializable

open class GlobalCategory(var id: String = "",
              var localization: List<LocalizedText> = emptyList(),
              var deletedAt: Double? = null) : Serializable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Exact class match keeps a subclass instance from equaling a base instance with the same id.
    if (javaClass != other?.javaClass) return false
    other as GlobalCategory
    if (id != other.id) return false
    return true
  }

  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String {
    return localization.toString()
  }

  fun findBestMatch(supportedLanguages: List<String>): LocalizedText? {
    return LocalizedTextHelper.findBestMatch(supportedLanguages, localization)
  }
}
