/*
 * Base ArrayList whose subclasses name their element class at runtime through itemClass, which
 * erased generics cannot supply.
 */
package com.jalvavo.common.aws

abstract class GsonList<T> : ArrayList<T>() {

    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): T {
        return super.removeAt(index)
    }

    abstract fun itemClass(): Class<T>
}
