/*
 * Holds one case record as mutable nullable properties, embedding schedule, officer, last
 * check-in, participant and question objects directly.
 */
package com.jalvavo.model.dynamo

import com.jalvavo.model.PendingQuestions

/**
 * As a plain class rather than a data class, it gets no generated equals, hashCode or copy.
 */
class CaseDO {
    var agencyId: String? = null
    var authenticationMethod: String? = null
    var caseId: String? = null
    var chatChannelId: String? = null
    var chatUserId: String? = null
    var checkinSchedule: CheckInScheduleDO? = null
    var currentOfficer: OfficerDO? = null
    /**
     * Kept beside currentOfficer; nothing here keeps the two in agreement.
     */
    var currentOfficerId: String? = null
    var endDate: String? = null
    var lastCheckIn: EventsDO? = null
    var ltcVersion: Int? = null
    var offenderId: String? = null
    var onboardingCompletedAt: Double? = null
    var participant: OffenderDO? = null
    var pendingQuestions: PendingQuestions? = null
    var riskLevelV2: String? = null
    var questionAssignment: QuestionAssignment? = null
    var startDate: String? = null
    var nextQuestions: NextQuestionTimePrediction? = null
    var lastPendingPictureRequestNote: String? = null
    var lastPendingPictureRequestTime: Double? = null
    var inclusionZones: List<InclusionZone>? = null
}
