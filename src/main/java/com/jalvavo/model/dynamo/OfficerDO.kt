package com.jalvavo.model.dynamo

/**
 * An officer as the Lambda functions return it. agency holds the agency id.
 */
class OfficerDO {
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var agency: String? = null
    var role: String? = null
    var cellPhone: String? = null
    var phone: String? = null
    var logoImage: String? = null
    var chatUserId: String? = null
    var managedUserIds: List<String>? = null
}
