/*
 * Holds a serializable offender record with nullable personal fields, replaceable links to
 * location, contact, jobs and devices, and a role. Two derived strings build an avatar path and a
 * display name. clone gives the copy its own nested objects from each one's clone or copy call.
 */
package com.jalvavo.model

import java.io.Serializable
import java.util.Date

data class Offender(
    val id: String,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val socialSuffix: String? = null,
    val birthDate: Date? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val alternativePhoneNumber: String? = null,
    val ethnicity: String? = null,
    var homeLocation: Location? = null,
    var emergencyContact: EmergencyContact? = null,
    var jobs: List<Job>? = null,
    var devices: List<TrackingPhone>? = null,
    var role: Role = Role.PARTICIPANT,
    var logoImageS3Key: String? = null,
    var completedOnboardingBefore: Boolean = false
) : Serializable {
    val avatarName: String
        get() = "images/$id.png"

    /**
     * A null first or last name shows up as the text "null". For example, "Ann", "" and "Lee" give
     * "Ann Lee".
     */
    val name: String
        get() = (if (middleName.isNullOrEmpty()) firstName else "$firstName $middleName").toString() + " " + lastName

    /**
     * The last two arguments repeat the current values. Only the nested objects and lists differ
     * from a plain copy.
     */
    fun clone() = copy(
        homeLocation = homeLocation?.let { it.clone() },
        emergencyContact = emergencyContact?.let { it.copy() },
        jobs = jobs?.map { job -> job.clone() },
        devices = devices?.map { tphone -> tphone.copy() },
        logoImageS3Key = logoImageS3Key,
        completedOnboardingBefore = completedOnboardingBefore
    )
}
