/*
 * Self-bounded interface, so clone() returns the implementer's own type rather than a supertype.
 */
package com.jalvavo.model

interface PublicClonable<out T: PublicClonable<T>> {
    fun clone(): T
}
