/*
 * Keeps a participant's data as mutable, nullable properties on a class built with no arguments,
 * so an instance can be made empty and then filled field by field.
 */
package com.jalvavo.model.dynamo

/**
 * A participant as the Lambda functions return it. Every field may be null.
 */
class OffenderDO {
    var id: String? = null
    var firstName: String? = null
    var middleName: String? = null
    var lastName: String? = null
    var socialNumber: String? = null
    /**
     * birthdate is a plain number, not a date object.
     */
    var birthdate: Double? = null
    var email: String? = null
    var phoneNumber: String? = null
    var alternativePhoneNumber: String? = null
    var ethnicity: String? = null
    var role: String? = null
    var logoImageS3Key: String? = null
    var emergencyContactName: String? = null
    var emergencyContactPhoneNumber: String? = null
    var homeLocation: AddressDO? = null
    var devicesInfo: List<DevicesInfoDO>? = null
}
