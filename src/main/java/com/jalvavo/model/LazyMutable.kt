/*
 * A property delegate that runs its initializer on the first read and lets any write replace the
 * value. With synchronizedMode, first reads lock on this delegate and check again inside the lock,
 * so racing threads run the initializer once.
 */
package com.jalvavo.model

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LazyMutable<T>(private val synchronizedMode: Boolean = false,
                     private val initializer: () -> T) : ReadWriteProperty<Any?,T> {
    @Volatile
    private var prop: Any? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        var _prop = prop
        // Null means unset, so an initializer returning null, or a null write, makes the next read
        // run the initializer again.
        if (_prop == null) {
            if (synchronizedMode) {
                synchronized(this) {
                    _prop = prop
                    if (_prop == null) {
                        _prop = createValue()
                    }
                }

            } else {
                _prop = prop
                if (_prop == null) {
                    _prop = createValue()
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return _prop as T
    }

    private fun execute(block: () -> T): T = if (synchronizedMode) synchronized(this, block) else block()

    private fun createValue(): T {
        // Stores the value before returning it, so later reads skip the initializer.
        return initializer().also { prop = it }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        prop = value
    }

}
