/*
 * Maps an adapter position to the item shown there.
 */
package com.jalvavo.common.ui

interface IndexedItemResolver<T> {

    fun itemByIndex(index: Int): T
}
