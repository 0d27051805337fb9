/*
 * Serializable pair of a locale and its text, both nullable.
 */
package com.jalvavo.model.dynamo

import java.io.Serializable

data class LocalizedText(
    var locale: String? = null,
    var text: String? = null
) : Serializable
