/*
 * Declares category name constants shared by this package.
 */
package com.jalvavo.common

const val ChatCategoryValue = "ChatMessage"

private const val SignedOutCategory = "SignedOut"
