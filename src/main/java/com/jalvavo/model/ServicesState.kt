/*
 * Lists whether services are enabled, disabled or partial, with lowercase constant names.
 */
package com.jalvavo.model

enum class ServicesState {
    enabled,
    disabled,
    partial
}
