/*
 * Holds one page of results plus the token for requesting the next page.
 */
package com.jalvavo.common.chat

/**
 * nextToken is nullable; a null value presumably marks the last page.
 */
data class PaginatedList<T>(val items: List<T>, val nextToken: String?)
