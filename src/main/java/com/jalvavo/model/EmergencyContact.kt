/*
 * Holds an emergency contact's name and phone number as a Serializable value.
 */
package com.jalvavo.model

import java.io.Serializable

data class EmergencyContact(
    val name: String,
    val phoneNumber: String,
) : Serializable
