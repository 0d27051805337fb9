/*
 * Enumerates the two phone actions: calling or texting.
 */
package com.jalvavo.model.dynamo

enum class PhoneAction {
    Call,
    Text
}
