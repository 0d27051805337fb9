/*
 * Reasons a next-question time prediction can be unavailable, with Unknown for unrecognized
 * values.
 */
package com.jalvavo.model.dynamo

enum class NextQuestionTimeNotAvailableReason {
    CaseClosed,
    NoQuestionsAssigned,
    QuestionGroupArchived,
    QuestionGroupEmpty,
    StartDateNotSetup,
    Unknown,
}
