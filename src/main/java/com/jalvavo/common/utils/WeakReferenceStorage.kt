/*
 * Property delegate that holds its value only weakly; a read after the value is collected calls
 * the factory again and stores the new result.
 */
package com.jalvavo.common.utils

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class WeakReferenceStorage<T>(private val factory: () -> T) : ReadWriteProperty<Any?, T> {

    /**
     * Starts empty, so the first read builds a value.
     */
    private var reference: WeakReference<T> = WeakReference(null)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return reference.get() ?: factory().also {
            reference = WeakReference(it)
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        reference = WeakReference(value)
    }
}
