package com.jalvavo.model.dynamo

/**
 * A participant's job as the ParticipantJobsByCase Lambda returns it.
 */
class ParticipantJobsDO {
    var id: String? = null
    var createdAt: Double? = null
    var employer: String? = null
    var profession: String? = null
    var workAddress: AddressDO? = null
    var schedule: List<BaseSchedule>? = null
}
