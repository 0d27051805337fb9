package com.jalvavo.model.dynamo

/**
 * An agency as stored. questionPeriod holds a Frequency value.
 */
class AgencyDO {
    var id: String? = null
    var name: String? = null
    var address: AddressDO? = null
    var questionPeriod: String? = null
    var localizedParticipantQuestions: List<LocalizedParticipantQuestion?>? = null
    var timezone: String? = null
}
