/*
 * Lists the record kinds, each tagged with the AuthType it uses and whether it needs local
 * cleanup.
 */
package com.jalvavo.model

import com.jalvavo.model.AuthType.Cognito
import com.jalvavo.model.AuthType.IAM
import com.jalvavo.model.AuthType.UnAuth

/**
 * @param authType defaults to IAM.
 * @param requiresLocalCleanup defaults to false.
 */
enum class RecordType(val authType: AuthType = IAM, val requiresLocalCleanup: Boolean = false) {
    event,
    eventLocation,
    /**
     * Only s3Upload sets requiresLocalCleanup to true.
     */
    s3Upload(requiresLocalCleanup = true),
    /**
     * rawEvent, workflowUpdateStartedStep and workflowComplete use UnAuth; the participant-answer
     * versions from V2 on and the document and terms kinds use Cognito.
     */
    rawEvent(UnAuth),
    attendanceOutcome,
    participantAnswers,
    participantAnswersV2(Cognito),
    participantAnswersV3(Cognito),
    participantAnswersV4(Cognito),
    workflowUpdateStartedStep(UnAuth),
    workflowComplete(UnAuth),
    responseToHeartbeat,
    uploadParticipantDocument(Cognito),
    acceptTermsAndConditions(Cognito),
    markDocumentAsRead(Cognito)
}
