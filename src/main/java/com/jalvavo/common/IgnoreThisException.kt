/*
 * A plain Exception subtype, built with or without a message.
 */
package com.jalvavo.common

class IgnoreThisException : Exception {
    constructor(message: String): super(message)
    constructor(): super()
}
