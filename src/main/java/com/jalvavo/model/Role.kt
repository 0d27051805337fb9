/*
 * Maps user roles to their string values and finds a role by value.
 */
package com.jalvavo.model

import java.io.Serializable

enum class Role (val value : String) : Serializable {

    OFFICER("Officer"),
    MANAGER("Manager"),
    AGENCY_ADMIN("AgencyAdmin"),
    SYSTEM_ADMIN("SystemAdmin") ,
    PARTICIPANT("Participant"),
    /**
     * The value is "Tester", not the constant's name.
     */
    PARTICIPANT_TESTER("Tester");

    companion object {
        @JvmStatic
        fun withValue(value : String) : Role? {
            // Matches on value, not name, and returns null when nothing matches.
            return values().find { it.value == value}
        }
    }
}
