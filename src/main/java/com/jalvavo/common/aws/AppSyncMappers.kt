/*
 * Turns app events and raw events into AppSync create mutations. Each builder function fills a
 * CreateEventInput builder inside with(CreateEventMutation.builder()), so the final input(...) and
 * build() calls go to the mutation builder. Each CreateEventMutation builder lets the caller's
 * enhancer run after the mapped fields are set and just before build(). The enhancer can therefore
 * add fields or overwrite any mapped one. The RawEvent mapper builds a CreateRawEventMutation
 * directly, with no enhancer.
 */
package com.jalvavo.common.aws

import com.amazonaws.amplify.generated.graphql.CreateEventMutation
import com.amazonaws.amplify.generated.graphql.CreateRawEventMutation
import com.jalvavo.common.graphql.toAWSJson
import com.jalvavo.model.CheckIn
import com.jalvavo.model.CheckInLocation
import com.jalvavo.model.Event
import com.jalvavo.model.GeoFenceEvent
import com.jalvavo.model.HeartBeatResponseEvent
import com.jalvavo.model.IssueEvent
import com.jalvavo.model.LocateNowEventResponse
import com.jalvavo.model.LocationEvent
import com.jalvavo.model.LocationServiceStateChange
import com.jalvavo.model.NotRelocatedEvent
import com.jalvavo.model.NotificationsSoundStateChange
import com.jalvavo.model.NotificationsStateChange
import com.jalvavo.model.RawEvent
import com.jalvavo.model.ServiceStateChangeEvent
import com.jalvavo.model.dynamo.AddressDO
import com.jalvavo.model.dynamo.EventsDO
import com.jalvavo.model.dynamo.seconds
import type.CreateEventInput

/**
 * Sets the six shared fields, then adds subtype fields through independent is-checks, so an event
 * matching several types gets all their fields.
 */
fun toCreateEventMutation(
    event: Event,
    enhancer: (CreateEventInput.Builder) -> Unit = {}
): CreateEventMutation {
    with(CreateEventMutation.builder()) {
        // Time goes through seconds() here, while the EventsDO mappers pass event.time
        // unconverted.
        val inputBuilder = CreateEventInput.builder()
            .id(event.id)
            .time(event.time.seconds())
            .type(event.type.value)
            .caseId(event.caseId)
            .offenderId(event.offenderId)
            .agencyId(event.agencyId)
        // GeoFence, LocateNow and CheckIn fields are read only inside this block, so an event of
        // those types that is not also a LocationEvent sends none of them.
        if (event is LocationEvent) {
            // A null location leaves the field unset rather than sending serialized null.
            event.location?.let {
                inputBuilder.location(toAWSJson(AddressDO(it)))
            }
            if (event is GeoFenceEvent) {
                inputBuilder.regionType(event.regionType?.value)
                inputBuilder.direction(event.direction.value)
            } else if (event is LocateNowEventResponse) {
                inputBuilder.parentEventId(event.parentEventId)
            }
            if (event is CheckIn) {
                // A null or empty shotInfos list is skipped, so zero shots send no field at all.
                event.shotInfos?.let { shotInfos ->
                    if (shotInfos.isNotEmpty()) {
                        inputBuilder.shotInfos(toAWSJson(event.shotInfos))
                    }
                }
            }
        }
        if (event is IssueEvent) {
            event.issueId?.let {
                inputBuilder.issueId(it)
            }
        }
        if (event is NotRelocatedEvent) {
            event.eventId?.let {
                inputBuilder.eventId(it)
            }
        }
        if (event is HeartBeatResponseEvent) {
            inputBuilder
                .heartBeatRequestId(event.heartBeatRequestId)
                .locationPermissionsState(event.locationPermissionsState.name)
                .locationProvidersState(event.locationProvidersState.name)
        }
        // The chain below is else-if, so only the first matching subtype adds its fields.
        if (event is ServiceStateChangeEvent) {
            inputBuilder.serviceName(event.serviceName.name)
            inputBuilder.serviceState(event.serviceState)
            if (event is LocationServiceStateChange) {
                inputBuilder.enabledProviders(toAWSJson(event.enabledProviders))
            } else if (event is NotificationsStateChange) {
                inputBuilder.notificationsEnabled(event.notificationsEnabled)
            } else if (event is NotificationsSoundStateChange) {
                inputBuilder.notificationsSoundEnabled(event.notificationsSoundEnabled)
                inputBuilder.ringerMode(event.ringerMode)
            }
        }
        if (event is CheckInLocation) {
            inputBuilder.checkInId(event.checkInId)
        }

        // Runs last so caller overrides win over mapped values.
        enhancer(inputBuilder)

        return input(inputBuilder.build()).build()
    }
}

/**
 * Maps only the six shared fields and ignores subtype data, still producing a CreateEventMutation.
 */
fun eventToRawEvent(
    event: Event,
    enhancer: (CreateEventInput.Builder) -> Unit = {}
): CreateEventMutation {
    with(CreateEventMutation.builder()) {
        val inputBuilder = CreateEventInput.builder()
            .id(event.id)
            .time(event.time.seconds())
            .type(event.type.value)
            .caseId(event.caseId)
            .offenderId(event.offenderId)
            .agencyId(event.agencyId)
        enhancer(inputBuilder)

        return input(inputBuilder.build()).build()
    }
}

/**
 * Unlike the Event versions, this passes time as stored and also copies parentEventId and the
 * serialized location.
 */
fun eventToRawEvent(
    event: EventsDO,
    enhancer: (CreateEventInput.Builder) -> Unit = {}
): CreateEventMutation {
    with(CreateEventMutation.builder()) {
        val inputBuilder = CreateEventInput.builder()
            .id(event.id)
            .time(event.time)
            .type(event.type!!)
            .caseId(event.caseId!!)
            .offenderId(event.offenderId!!)
            .agencyId(event.agencyId)
            .parentEventId(event.parentEventId)
            .location(toAWSJson(event.location))
        enhancer(inputBuilder)

        return input(inputBuilder.build()).build()
    }
}

/**
 * Builds the same input as the EventsDO eventToRawEvent, fields and enhancer order included.
 */
fun toCreateEventMutation(
    event: EventsDO,
    enhancer: (CreateEventInput.Builder) -> Unit = {}
): CreateEventMutation {
    with(CreateEventMutation.builder()) {
        val inputBuilder = CreateEventInput.builder()
            .id(event.id)
            .time(event.time)
            .type(event.type!!)
            .caseId(event.caseId!!)
            .offenderId(event.offenderId!!)
            .agencyId(event.agencyId)
            .parentEventId(event.parentEventId)
            .location(toAWSJson(event.location))

        enhancer(inputBuilder)

        return input(inputBuilder.build()).build()
    }
}

/**
 * Null deviceInfo or data are sent as null, and non-null values are serialized with toAWSJson.
 */
fun toRawEventMutation(event: RawEvent): CreateRawEventMutation {
    with(CreateRawEventMutation.builder()) {
        return agencyId(event.agencyId)
            .id(event.id)
            .clientTime(event.clientTime)
            .type(event.type)
            .caseId(event.caseId)
            .participantId(event.participantId)
            .deviceInfo(event.deviceInfo?.let { toAWSJson(it) })
            .data(event.data?.let { toAWSJson(it) })
            .build()
    }
}
