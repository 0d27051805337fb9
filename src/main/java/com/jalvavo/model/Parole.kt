/*
 * Holds one supervision record that links an offender to an agency and an officer, along with
 * check-in, chat, question and terms data. The officer and agency objects are attached through
 * setters that accept them only when they match the stored ids. clone builds on the data-class
 * copy and replaces nested parts with the results of their own clone or deepCopy calls.
 */
package com.jalvavo.model

import com.jalvavo.model.dynamo.InclusionZone
import com.jalvavo.model.dynamo.NextQuestionTimePrediction
import com.jalvavo.model.dynamo.ParticipantAnswersDO
import com.jalvavo.model.dynamo.QuestionAssignment
import com.jalvavo.model.dynamo.VersionedDocument
import java.io.Serializable
import java.util.Date

data class Parole(
    val id: String,
    val agencyId: String,
    var offender: Offender,
    val start: Date,
    val end: Date?,
    val currentOfficerId: String?,
    var currentRiskLevel: RiskLevel,
    val authenticationMethod: AuthenticationMethod?,
    var checkInSchedule: CheckInSchedule? = null,
    var onboardingCompletedAt: Double? = null,
    // Chat channel id
    var chatChannelId: String? = null,
    var chatUserId: String,
    var lastPictureRequestTime: Double? = null,
    var lastPictureRequestNote: String? = null,
    @Transient var inclusionZones: List<InclusionZone>? = null,
    @field:Exclude var lastCheckIn: CheckIn? = null,
    @field:Exclude var answers: List<ParticipantAnswersDO>? = null,
    @field:Exclude var termsAndConditions: VersionedDocument? = null,
    var fromCache: Boolean = false,
    var questionAssignment: QuestionAssignment?,
    var latestTermsVersion: Int? = null,
    var pendingQuestions: PendingQuestions?,
    var nextQuestions: NextQuestionTimePrediction? = null
) : Serializable {
    /**
     * An end time equal to the current instant already counts as inactive.
     */
    fun isActive(): Boolean = end == null || Date() < end

    // Only accepts the officer this parole is assigned to
    var currentOfficer: Officer? = null
        set(value) {
            // A non-null officer with a different id is ignored and the previous value is kept
            // rather than cleared.
            when {
                value == null -> field = null
                value.id == currentOfficerId -> field = value
            }
        }

    // Only accepts the agency this parole belongs to
    var currentAgency: Agency? = null
        set(value) {
            // A mismatched agency is likewise ignored and leaves the old value.
            when {
                value == null -> field = null
                value.id == agencyId -> field = value
            }
        }

    /**
     * These body properties sit outside copy, equals and hashCode.
     */
    var startLocal: String? = null
    var endLocal: String? = null

    fun clone(): Parole {
        // copy carries only constructor properties, so the agency and officer are set again below
        // through the id-checking setters, and startLocal and endLocal stay null.
        val clone = copy()
        clone.offender = clone.offender.clone()
        clone.checkInSchedule = clone.checkInSchedule?.deepCopy()
        clone.currentAgency = currentAgency?.clone()
        clone.currentOfficer = currentOfficer?.clone()
        // Only zones whose isActive is true are kept, and a null list stays null.
        clone.inclusionZones = inclusionZones?.filter { it.isActive }

        clone.questionAssignment = clone.questionAssignment?.clone()

        return clone
    }

    /**
     * Returns the first zone with that id, or null when no zone matches or the list is unset.
     */
    fun inclusionZoneById(zoneId: String) = inclusionZones?.find { it.id == zoneId }
}
