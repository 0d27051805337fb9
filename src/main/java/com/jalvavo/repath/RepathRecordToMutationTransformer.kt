/*
 * Maps a cached Record to the AppSync mutation that uploads it, paired with a function that gets a
 * mutation's variable marshaller, or to null when no mutation fits. The officer mutation is built
 * here; the participant and event ones come from shared helpers.
 */
package com.jalvavo.repath

import com.amazonaws.amplify.generated.graphql.CreateRawEventOfficerMutation
import com.apollographql.apollo.api.InputFieldMarshaller
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.jalvavo.common.aws.RecordToMutationTransformer
import com.jalvavo.common.aws.toCreateEventMutation
import com.jalvavo.common.aws.toRawEventMutation
import com.jalvavo.common.graphql.toAWSJson
import com.jalvavo.model.Event
import com.jalvavo.model.RawEvent
import com.jalvavo.model.Record

/**
 * Turns the records this app caches into their AppSync mutations: an officer's raw event into
 * CreateRawEventOfficer, a participant's raw event into CreateRawEvent, an event into CreateEvent.
 * Other records have no mutation here.
 */
object RepathRecordToMutationTransformer : RecordToMutationTransformer {

    /**
     * Needed for the cast on the return line, which widens the concrete mutation to the shared
     * generic type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun recordToMutationWithMarshaller(record: Record)
            : Pair<Mutation<Operation.Data, Operation.Data, Operation.Variables>, (Mutation<Operation.Data, Operation.Data, Operation.Variables>) -> InputFieldMarshaller>? {
        // A raw event with an officerId such as "o-1" becomes CreateRawEventOfficer; with a null
        // officerId it becomes CreateRawEvent.
        val mutation: Mutation<*, *, *> = when (record) {
            is RawEvent -> if (record.officerId != null) toRawEventOfficerMutation(record) else toRawEventMutation(record)
            is Event -> toCreateEventMutation(record)
            else -> return null
        }
        // The function reads the variables of the mutation it is given rather than capturing this
        // one, so it works for whichever mutation is passed in.
        return (mutation as Mutation<Operation.Data, Operation.Data, Operation.Variables>) to { it.variables().marshaller() }
    }

    /**
     * data and deviceInfo become AWSJson only when present; null stays null.
     */
    private fun toRawEventOfficerMutation(event: RawEvent): CreateRawEventOfficerMutation =
        CreateRawEventOfficerMutation.builder()
            .id(event.id)
            .clientTime(event.clientTime)
            .officerId(event.officerId)
            .agencyId(event.agencyId)
            .type(event.type)
            .data(event.data?.let { toAWSJson(it) })
            .deviceInfo(event.deviceInfo?.let { toAWSJson(it) })
            .build()
}
