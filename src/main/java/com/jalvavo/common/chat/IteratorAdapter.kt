/*
 * Iterates asynchronously: next delivers its element through a callback instead of returning it.
 */
package com.jalvavo.common.chat

interface IteratorAdapter<T> {
    fun hasNext(): Boolean
    fun next(callBack: CallBack<T>)
}
