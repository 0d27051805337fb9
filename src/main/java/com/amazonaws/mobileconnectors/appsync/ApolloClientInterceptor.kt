/*
 * Apollo interceptor that links outgoing mutations to locally cached records. For a mutation, the
 * operation name is looked up in RePathSchemaMutations, a record id and RecordType are built from
 * the typed variables, and CachedRecordStore gets that pair bound to the request's uniqueId as a
 * string. Queries, unknown names and mutations mapped to null skip the binding, the last two with
 * a warning. In every case where no exception is thrown, the request is passed on unchanged, so
 * the interceptor only observes and never alters or blocks traffic. Being an object, it keeps no
 * per-request state.
 */
package com.amazonaws.mobileconnectors.appsync

import com.amazonaws.amplify.generated.graphql.AcceptParticipantTermsAndConditionsMutation
import com.amazonaws.amplify.generated.graphql.CompleteWorkflowMutation
import com.amazonaws.amplify.generated.graphql.CreateEventMutation
import com.amazonaws.amplify.generated.graphql.CreateEventWithFileMutation
import com.amazonaws.amplify.generated.graphql.CreateParticipantAnswersMutation
import com.amazonaws.amplify.generated.graphql.CreateParticipantAnswersV2Mutation
import com.amazonaws.amplify.generated.graphql.CreateParticipantAnswersV3Mutation
import com.amazonaws.amplify.generated.graphql.CreateParticipantAnswersV4Mutation
import com.amazonaws.amplify.generated.graphql.CreateRawEventMutation
import com.amazonaws.amplify.generated.graphql.CreateRawEventOfficerMutation
import com.amazonaws.amplify.generated.graphql.MarkDocumentAsReadMutation
import com.amazonaws.amplify.generated.graphql.RespondToHeartbeatMutation
import com.amazonaws.amplify.generated.graphql.SaveCourtEventAttendanceMutation
import com.amazonaws.amplify.generated.graphql.SaveCourtEventAttendanceV2Mutation
import com.amazonaws.amplify.generated.graphql.UpdateEventLocationMutation
import com.amazonaws.amplify.generated.graphql.UpdateStartedWorkflowStepMutation
import com.amazonaws.amplify.generated.graphql.UploadImageMutation
import com.amazonaws.amplify.generated.graphql.UploadParticipantDocumentMutation
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.jalvavo.common.aws.RePathSchemaMutations
import com.jalvavo.common.cache.CachedRecordStore
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.model.AcceptTermsRequest
import com.jalvavo.model.CompleteWorkflow
import com.jalvavo.model.MarkDocumentAsReadRecord
import com.jalvavo.model.RecordType
import com.jalvavo.model.UpdateStartedWorkflowStep
import com.jalvavo.model.UploadParticipantDocumentRequest
import com.jalvavo.model.dynamo.ParticipantAnswersDOV4
import java.util.concurrent.Executor
import kotlin.Pair

object ApolloClientInterceptor : ApolloInterceptor {
    const val TAG = "ApolloClientInterceptor"

    override fun interceptAsync(request: ApolloInterceptor.InterceptorRequest,
                                chain: ApolloInterceptorChain,
                                dispatcher: Executor,
                                callBack: ApolloInterceptor.CallBack) {
        (request.operation as? Mutation<*, *, *>)?.let { _ ->
            val pair = resolveRecordIdAndType(request)
            val recordId = pair?.first
            val recordType = pair?.second
            // The id part can be null even when a type is resolved, since the pair's first element
            // is nullable.
            if (recordId != null && recordType != null) {
                TrackerLog.d(TAG, "Associating mutation ${recordId}_${recordType} with request id ${request.uniqueId}")
                CachedRecordStore.associateRecordWithRequestId(recordId, recordType, request.uniqueId.toString())
            } else {
                TrackerLog.w(TAG, "Didn't resolve record id / type of request id ${request.uniqueId}")
            }
        }
        // Runs after the binding, so the store already holds the association when the rest of the
        // chain receives the request.
        chain.proceedAsync(request, dispatcher, callBack)
    }

    /**
     * Nothing to release, as the object keeps no resources.
     */
    override fun dispose() {
    }

    /**
     * Returns null when the mutation name is not an enum entry or the entry has no record to
     * track.
     */
    private fun resolveRecordIdAndType(request: ApolloInterceptor.InterceptorRequest): Pair<String?, RecordType>? {
        // valueOf throws for any name not in the enum; the catch turns that into null.
        val rePanthSchemaMutation = try {
            val mutationName = request.operation.name().name()
            RePathSchemaMutations.valueOf(mutationName)
        } catch (ignore: Throwable) {
            null
        } ?: return null
        val variables = request.operation.variables()
        // A when over the enum with no else, so adding a RePathSchemaMutations entry will not
        // compile until it gets a branch here.
        return when (rePanthSchemaMutation) {
            RePathSchemaMutations.AcceptParticipantTermsAndConditions -> {
                // Each branch casts to the generated Variables class of the same mutation; the
                // casts sit outside the try, so a mismatch would throw out of interceptAsync
                // before proceedAsync.
                val input = (variables as AcceptParticipantTermsAndConditionsMutation.Variables).input()
                // The id is composed from version id and time by the model helper rather than
                // taken from a single field.
                AcceptTermsRequest.id(input.versionId(), input.time()) to RecordType.acceptTermsAndConditions
            }
            RePathSchemaMutations.CompleteWorkflow -> CompleteWorkflow.id((variables as CompleteWorkflowMutation.Variables).input().sessionId()) to RecordType.workflowComplete
            RePathSchemaMutations.UploadImage -> (variables as UploadImageMutation.Variables).id() to RecordType.s3Upload
            RePathSchemaMutations.CreateEvent -> (variables as CreateEventMutation.Variables).input().id() to RecordType.event
            RePathSchemaMutations.CreateEventWithFile -> (variables as CreateEventWithFileMutation.Variables).input().id() to RecordType.event
            RePathSchemaMutations.CreateParticipantAnswers -> (variables as CreateParticipantAnswersMutation.Variables).input().id() to RecordType.participantAnswers
            RePathSchemaMutations.CreateParticipantAnswersV2 -> (variables as CreateParticipantAnswersV2Mutation.Variables).input().id() to RecordType.participantAnswersV2
            RePathSchemaMutations.CreateParticipantAnswersV3 -> (variables as CreateParticipantAnswersV3Mutation.Variables).input().id() to RecordType.participantAnswersV3
            // Unlike V1 to V3, which use the input id, V4 builds the id from prompt id and
            // creation time.
            RePathSchemaMutations.CreateParticipantAnswersV4 -> (variables as CreateParticipantAnswersV4Mutation.Variables).input().let { input ->
                ParticipantAnswersDOV4.id(input.promptId(), input.createdAt()) to RecordType.participantAnswersV4
            }
            // Both raw event mutations map to the same rawEvent record type, taking the id from
            // the variables directly.
            RePathSchemaMutations.CreateRawEvent -> (variables as CreateRawEventMutation.Variables).id() to RecordType.rawEvent
            RePathSchemaMutations.CreateRawEventOfficer -> (variables as CreateRawEventOfficerMutation.Variables).id() to RecordType.rawEvent
            RePathSchemaMutations.SaveCourtEventAttendance -> (variables as SaveCourtEventAttendanceMutation.Variables).id() to RecordType.attendanceOutcome
            RePathSchemaMutations.RespondToHeartbeat -> (variables as RespondToHeartbeatMutation.Variables).input().id() to RecordType.responseToHeartbeat
            RePathSchemaMutations.SaveCourtEventAttendanceV2 -> (variables as SaveCourtEventAttendanceV2Mutation.Variables).input().id() to RecordType.attendanceOutcome
            // These three mutations have no tracked record, so interceptAsync logs a warning and
            // skips the binding.
            RePathSchemaMutations.UpdateParticipantDeviceInfo -> null
            RePathSchemaMutations.SubmitIssue -> null
            RePathSchemaMutations.SubmitIssueWithFile -> null
            RePathSchemaMutations.UpdateStartedWorkflowStep -> {
                val input = (variables as UpdateStartedWorkflowStepMutation.Variables).input()
                // The id combines the session id with the step index, so each step of one session
                // gets its own key.
                UpdateStartedWorkflowStep.id(input.sessionId(), input.step().index()) to RecordType.workflowUpdateStartedStep
            }
            // Keyed by the event id, so the location record shares its id with the event and
            // differs only by type.
            RePathSchemaMutations.UpdateEventLocation -> (variables as UpdateEventLocationMutation.Variables).input().let { input ->
                input.eventId() to RecordType.eventLocation
            }
            // The record id is derived from the uploaded object's S3 key alone.
            RePathSchemaMutations.UploadParticipantDocument -> UploadParticipantDocumentRequest.id((variables as UploadParticipantDocumentMutation.Variables).input().s3Key()) to RecordType.uploadParticipantDocument
            // Reads docId and time straight from the variables, as this mutation has no input
            // object.
            RePathSchemaMutations.MarkDocumentAsRead -> (variables as MarkDocumentAsReadMutation.Variables).let { vars ->
                MarkDocumentAsReadRecord.id(vars.docId(), vars.time()) to RecordType.markDocumentAsRead
            }
        }
    }
}
