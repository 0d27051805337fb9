/*
 * Sends cached Records to AppSync as GraphQL mutations and reports each outcome back to the local
 * record cache. saveRecord asks the shared transformer for a mutation plus a marshaller resolver,
 * then picks the AppSyncService enqueue call that matches the record type's auth type. Each
 * enqueue method turns the mutation's input into a string, logs it and hands AppSyncService the
 * string, a MutationLoggingCallback and a lambda that runs mutate. The callback marks the cached
 * record syncFailed on an Apollo exception and completed on any response, so the cache entry is
 * settled either way.
 */
package com.jalvavo.common.aws

import android.content.Context

import com.amazonaws.mobileconnectors.appsync.AppSyncService
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.InputFieldMarshaller
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.jalvavo.common.BaseApplication
import com.jalvavo.common.cache.CacheableSaveOperations
import com.jalvavo.common.cache.CachedRecordStore
import com.jalvavo.common.cache.RecordStatus
import com.jalvavo.common.graphql.marshallToString
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.model.AuthType
import com.jalvavo.model.Record
import com.jalvavo.model.RecordType

object AppSyncSaveOperations : SaveOperations {

    const val TAG = "AS-AppSyncSaveOps"

    /**
     * Read from BaseApplication once, when this object is first initialised, so later changes to
     * that property are not seen here.
     */
    private val recordToMutationTransformer = BaseApplication.recordToMutationTransformer

    /**
     * Only defers to the SaveOperations default.
     */
    override fun saveRecords(records: List<Record>, context: Context) {
        super.saveRecords(records, context)
    }

    override fun saveRecord(record: Record, context: Context) {
        // A record the transformer cannot map yields null and returns here: nothing is logged,
        // enqueued or marked in the cache.
        val mutationAndResolver = recordToMutationTransformer.recordToMutationWithMarshaller(record) ?: return
        val mutation = mutationAndResolver.first
        val marshallerResolver = mutationAndResolver.second

        val type = record.type()
        // An auth type matching none of these four branches enqueues nothing and leaves the cached
        // record's status as it was.
        if (type.authType == AuthType.IAM) {
            enqueueMutation(mutation, record, marshallerResolver)
        }
        else if (type.authType == AuthType.Cognito) {
            enqueueCognitoAuthMutation(mutation, record, marshallerResolver)
        } else if (type.authType == AuthType.OIDC) {
            enqueueOIDCAuthMutation(mutation, record, marshallerResolver)
        }
        else if (type.authType == AuthType.UnAuth) {
            enqueueNonAuthenticatedMutation(mutation, record, marshallerResolver)
        }
    }

    private fun <D : Operation.Data, I : Operation.Variables, M : Mutation<D, D, I>>
        enqueueMutation(mutation: M, record: Record,
                        marshallerResolver: (M)->InputFieldMarshaller) {
        // The marshalled input is built once and reused for the log line, the callback's messages
        // and the enqueue call.
        val marshalledInput = marshallerResolver.invoke(mutation).marshallToString()
        TrackerLog.i(
            TAG,
            "Going to save ${record.id()} ${record.type()} to AppSync {$marshalledInput}")

        // IAM records go through enqueueAuthenticated, and the trailing lambda runs mutate on the
        // client that AppSyncService passes it.
        AppSyncService.enqueueAuthenticated(
            MutationLoggingCallback(mutation, marshalledInput, record.id(), record.type()),
            marshalledInput) { it.mutate(mutation) }
    }

    private fun <D : Operation.Data, I : Operation.Variables, M : Mutation<D, D, I>>
        enqueueCognitoAuthMutation(mutation: M, record: Record,
                        marshallerResolver: (M)->InputFieldMarshaller) {
        val marshalledInput = marshallerResolver.invoke(mutation).marshallToString()
        TrackerLog.i(
            TAG,
            "Going to save ${record.id()} ${record.type()} to AppSync {$marshalledInput}")

        AppSyncService.enqueueCognitoAuthenticated(
            MutationLoggingCallback(mutation, marshalledInput, record.id(), record.type()),
            marshalledInput) { it.mutate(mutation) }
    }

    private fun <D : Operation.Data, I : Operation.Variables, M : Mutation<D, D, I>>
        enqueueOIDCAuthMutation(mutation: M, record: Record,
                                      marshallerResolver: (M)->InputFieldMarshaller) {
        val marshalledInput = marshallerResolver.invoke(mutation).marshallToString()
        TrackerLog.i(
            TAG,
            "Going to save ${record.id()} ${record.type()} to AppSync {$marshalledInput}")

        AppSyncService.enqueueOIDCAuthenticated(
            MutationLoggingCallback(mutation, marshalledInput, record.id(), record.type()),
            marshalledInput) { it.mutate(mutation) }
    }

    private fun <D : Operation.Data, I : Operation.Variables, M : Mutation<D, D, I>>
        enqueueNonAuthenticatedMutation(mutation: M, record: Record,
                                        marshallerResolver: (M)->InputFieldMarshaller) {
        // Same steps as the authenticated variants, except for the log wording and the
        // unauthenticated enqueue.
        val marshalledInput = marshallerResolver.invoke(mutation).marshallToString()
        TrackerLog.i(
            TAG,
            "Going to save non-auth ${record.id()} ${record.type()} to AppSync {$marshalledInput}")

        AppSyncService.enqueueNonAuthenticated(
            MutationLoggingCallback(mutation, marshalledInput, record.id(), record.type()),
            marshalledInput) { it.mutate(mutation) }
    }

    /**
     * Keeps only the record's id and type rather than the Record, since they are all it needs to
     * find the cache entry when the call ends.
     */
    class MutationLoggingCallback<D : Operation.Data, I : Operation.Variables>(
        private val mutation: Mutation<D, D, I>,
        val input: String,
        private val recordId: String,
        private val recordType: RecordType): GraphQLCall.Callback<D>() {

        override fun onFailure(e: ApolloException) {
            // Only exceptions raised by the call mark the record syncFailed. The string identifies
            // the record for logging, and the block performs the store update.
            CacheableSaveOperations.markRecordAsFailed(e, "recordId $recordId, recordType $recordType") {
                CachedRecordStore.markRecordAsFailed(recordId, recordType, RecordStatus.syncFailed)
            }
        }

        override fun onResponse(response: Response<D>) {
            // GraphQL errors inside a response are only logged. Execution still reaches
            // markRecordAsCompleted below, so such a record is treated as done rather than failed.
            if(response.hasErrors()) {
                TrackerLog.e(
                    TAG, "Mutation ${mutation.name().name()} failed, op id: ${mutation.operationId()}, " +
                        "input: {$input}, errors: ${response.errors()}")
            }
            else {
                TrackerLog.i(
                    TAG, "Mutation ${mutation.name().name()} succeeded, op id: ${mutation.operationId()}, " +
                        "input: {$input}")
            }

            // Receives a lookup that finds the cached entry by id and type in the store passed as
            // it.
            CacheableSaveOperations.markRecordAsCompleted("recordId $recordId, recordType $recordType") {
                it.findByRecordIdAndType(recordId, recordType)
            }
        }
    }
}
