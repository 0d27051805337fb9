/*
 * Internal enum of mutation names, visible only within this module; versioned entries such as
 * CreateParticipantAnswersV2 to V4 are separate constants beside their base name.
 */
package com.jalvavo.common.aws

internal enum class RePathSchemaMutations {
    /**
     * Ordinals follow declaration order, so inserting a constant shifts every later ordinal.
     */
    UploadImage,
    CreateEvent,
    CreateEventWithFile,
    CreateParticipantAnswers,
    CreateParticipantAnswersV2,
    CreateParticipantAnswersV3,
    CreateParticipantAnswersV4,
    CreateRawEvent,
    CreateRawEventOfficer,
    SaveCourtEventAttendance,
    RespondToHeartbeat,
    SaveCourtEventAttendanceV2,
    UpdateParticipantDeviceInfo,
    UpdateStartedWorkflowStep,
    CompleteWorkflow,
    UpdateEventLocation,
    SubmitIssue,
    SubmitIssueWithFile,
    UploadParticipantDocument,
    AcceptParticipantTermsAndConditions,
    MarkDocumentAsRead
}
