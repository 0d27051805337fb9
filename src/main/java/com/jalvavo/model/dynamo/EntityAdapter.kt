/*
 * Converts between stored record classes (the DO types) and the app's model objects, in both
 * directions for participants and device info and in one direction for everything else. Most
 * fields fall back to an empty string, the current time or a fixed enum value when missing, while
 * fields the caller treats as required are asserted with !! and throw on null. Stored times are
 * seconds held as Double and go through the Date(Double) and Date.seconds() helpers at the bottom.
 * The event() entry point dispatches on the stored type string; container events call back into
 * event() for their nested records.
 */
package com.jalvavo.model.dynamo

import android.annotation.SuppressLint
import com.jalvavo.model.Agency
import com.jalvavo.model.AppointmentEvent
import com.jalvavo.model.AuthenticationMethod
import com.jalvavo.model.BatteryServiceStateChange
import com.jalvavo.model.BootServiceStateChange
import com.jalvavo.model.CheckIn
import com.jalvavo.model.CheckInContainer
import com.jalvavo.model.CheckInLocation
import com.jalvavo.model.CheckInOrigination
import com.jalvavo.model.CheckInOutcome
import com.jalvavo.model.CheckInSchedule
import com.jalvavo.model.Coordinates
import com.jalvavo.model.CourtDateAttendance
import com.jalvavo.model.CourtDateAttendanceResponse
import com.jalvavo.model.DefaultEvent
import com.jalvavo.model.DeviceService
import com.jalvavo.model.EmergencyContact
import com.jalvavo.model.Event
import com.jalvavo.model.EventType
import com.jalvavo.model.Frequency
import com.jalvavo.model.GeoFenceDirection
import com.jalvavo.model.GeoFenceEvent
import com.jalvavo.model.Job
import com.jalvavo.model.JobSchedule
import com.jalvavo.model.LocalizedParticipantSurvey
import com.jalvavo.model.LocateNowContainer
import com.jalvavo.model.LocateNowEventResponse
import com.jalvavo.model.LocateNowRequestStatus
import com.jalvavo.model.Location
import com.jalvavo.model.LocationServiceStateChange
import com.jalvavo.model.LocationUpdateEvent
import com.jalvavo.model.MissedCheckIn
import com.jalvavo.model.NotRelocatedEvent
import com.jalvavo.model.NotificationsSoundStateChange
import com.jalvavo.model.NotificationsStateChange
import com.jalvavo.model.Offender
import com.jalvavo.model.Officer
import com.jalvavo.model.Parole
import com.jalvavo.model.PendingCourtAttendanceResponse
import com.jalvavo.model.PendingRelocationRequest
import com.jalvavo.model.RegionType
import com.jalvavo.model.RelocationRequestSentEvent
import com.jalvavo.model.RelocationType
import com.jalvavo.model.RiskLevel
import com.jalvavo.model.Role
import com.jalvavo.model.Route
import com.jalvavo.model.RoutePoint
import com.jalvavo.model.ScheduledCheckIn
import com.jalvavo.model.TrackingPhone
import com.jalvavo.model.WorkingHours
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import com.jalvavo.model.Address
import com.jalvavo.model.CheckInDaySchedule
import com.jalvavo.model.CheckInHours
import com.jalvavo.model.CircularGeofence
import com.jalvavo.model.OperatingSystem
import com.jalvavo.model.OperatingSystemType
import com.google.gson.Gson
import kotlin.math.roundToLong

object EntityAdapter {

    @JvmStatic
    fun offender(from: OffenderDO): Offender {
        // birthdate is in seconds and goes through Date(Double); a record with no birthdate gets
        // the current time rather than null.
        val birthDate = from.birthdate?.let { Date(it) } ?: Date()

        val firstName = from.firstName ?: ""
        val lastName = from.lastName ?: ""
        // The contact is kept only when both name and phone are non-empty; a name without a phone,
        // or the reverse, is dropped. The !! assertions below rely on this check.
        val emergencyContact = if (!from.emergencyContactName.isNullOrEmpty() && !from.emergencyContactPhoneNumber.isNullOrEmpty()) {
            EmergencyContact(
                name = from.emergencyContactName!!,
                phoneNumber = from.emergencyContactPhoneNumber!!
            )
        } else null

        val homeAddress = from.homeLocation?.let { Location(it) }
        val devices = mutableListOf<TrackingPhone>().apply {
            // A null device list yields an empty list, never null.
            from.devicesInfo?.forEach { add(TrackingPhone(it)) }
        }
        // A missing id becomes an empty string and a missing role becomes PARTICIPANT.
        return Offender(
            id = from.id ?: "",
            firstName = firstName,
            middleName = from.middleName,
            lastName = lastName,
            socialSuffix = from.socialNumber,
            birthDate = birthDate,
            email = from.email,
            phoneNumber = from.phoneNumber,
            alternativePhoneNumber = from.alternativePhoneNumber,
            ethnicity = from.ethnicity,
            homeLocation = homeAddress,
            emergencyContact = emergencyContact,
            devices = devices,
            role = from.role?.let { Role.withValue(it) } ?: Role.PARTICIPANT,
            logoImageS3Key = from.logoImageS3Key
        )
    }

    @JvmStatic
    fun offenderDO(from: Offender): OffenderDO {
        // Reverse of offender(), building a fresh record from the model.
        val offender = OffenderDO()

        offender.id = from.id

        // Stored as fractional seconds, for example a Date of 1500 ms becomes 1.5.
        offender.birthdate = from.birthDate?.let { it.seconds() }
        // Empty names are written as null; offender() reads null back as an empty string, so empty
        // and missing collapse into the same stored value.
        offender.firstName = from.firstName.takeUnless { it.isNullOrEmpty() }
        offender.middleName = from.middleName.takeUnless { it.isNullOrEmpty() }
        offender.lastName = from.lastName.takeUnless { it.isNullOrEmpty() }
        offender.socialNumber = from.socialSuffix
        offender.email = from.email
        offender.phoneNumber = from.phoneNumber
        offender.alternativePhoneNumber = from.alternativePhoneNumber
        offender.logoImageS3Key = from.logoImageS3Key
        offender.emergencyContactName = from.emergencyContact?.name
        offender.emergencyContactPhoneNumber = from.emergencyContact?.phoneNumber
        offender.ethnicity = from.ethnicity
        offender.homeLocation = from.homeLocation?.let { AddressDO(it) }
        // An empty device list is stored as null; reading it back through offender() gives an
        // empty list again.
        offender.devicesInfo = from.devices?.takeIf { it.isNotEmpty() }?.map { DevicesInfoDO(it) }
        return offender
    }

    @JvmStatic
    fun officer(from: OfficerDO): Officer {
        val firstName = from.firstName ?: ""
        val lastName = from.lastName ?: ""
        val email = from.email ?: ""
        val agency = from.agency ?: ""
        // A missing role defaults to OFFICER.
        val role = from.role?.let { Role.withValue(it) }?:Role.OFFICER
        return Officer(
            id = from.id!!,
            firstName = firstName,
            lastName = lastName,
            email = email,
            cellPhone = from.cellPhone,
            phone = from.phone,
            agency = Agency(agency),
            role = role,
            managedUserIds = from.managedUserIds ?: emptyList(),
            logoImage = from.logoImage,
            chatUserId = from.chatUserId ?: ""
        )
    }

    @JvmStatic
    fun agency(from: AgencyDO): Agency {
        val agencyLocation = from.address?.let { Location(it) }
        // Question frequency defaults to WEEKLY when the record has none.
        val frequency = from.questionPeriod?.let { Frequency.withValue(it) } ?: Frequency.WEEKLY

        // A survey exists only when the question list is present; null entries inside it are
        // removed, so a list of only nulls gives an empty survey.
        val survey = from
            .localizedParticipantQuestions
            ?.let { localizedParticipantQuestions ->
                LocalizedParticipantSurvey(
                    localizedParticipantQuestions.filterNotNull(), frequency
                )
            }

        return Agency(
            id = from.id!!,
            name = from.name,
            location = agencyLocation,
            localizedSurvey = survey,
            timezone = from.timezone
        )
    }

    @JvmStatic
    fun parole(from: CaseDO, participant: Offender? = null): Parole {
        @SuppressLint("SimpleDateFormat")
        @Suppress("MemberVisibilityCanBePrivate")
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

        val tz = TimeZone.getDefault()
        // Parsing in the device's default zone makes a day string mean local midnight, so the same
        // record can produce different instants on devices in different zones.
        dateFormatter.timeZone = tz

        // A missing start becomes now and a missing end stays null; a malformed string makes parse
        // throw ParseException.
        val startDate = from.startDate?.let { dateFormatter.parse(it) } ?: Date()
        val endDate = from.endDate?.let { dateFormatter.parse(it) }

        // The participant argument wins; otherwise the nested record is required and mapped
        // through offender(), so when both are null this throws NullPointerException. Risk level
        // defaults to LOW.
        val parole = Parole(
            id = from.caseId ?: "",
            agencyId = from.agencyId ?: "",
            offender = participant ?: from.participant!!.let(::offender),
            start = startDate,
            end = endDate,
            currentOfficerId = from.currentOfficerId,
            currentRiskLevel = from.riskLevelV2?.let { RiskLevel.parse(it) } ?: RiskLevel.LOW,
            authenticationMethod = from.authenticationMethod?.let { AuthenticationMethod.withValue(it) },
            checkInSchedule = from.checkinSchedule?.let { CheckInSchedule(it) },
            onboardingCompletedAt = from.onboardingCompletedAt,
            chatChannelId = from.chatChannelId,
            chatUserId = from.chatUserId ?: "",
            lastPictureRequestTime = from.lastPendingPictureRequestTime,
            lastPictureRequestNote = from.lastPendingPictureRequestNote,
            questionAssignment = from.questionAssignment,
            latestTermsVersion = from.ltcVersion,
            pendingQuestions = from.pendingQuestions,
            nextQuestions = from.nextQuestions
        ).apply {
            // These properties are not constructor parameters, so they are set after construction;
            // startLocal and endLocal keep the raw day strings next to the parsed dates.
            inclusionZones = from.inclusionZones
            currentOfficer = from.currentOfficer?.let(::officer)
            startLocal = from.startDate
            endLocal = from.endDate
        }

        return parole
    }

    @JvmStatic
    fun pendingRelocationRequest(from: EventsDO): PendingRelocationRequest {
        return PendingRelocationRequest(
            eventId = from.id!!,
            relocationType = runCatching { RelocationType.valueOf(from.relocationType!!) }
                .getOrDefault(RelocationType.Initial),
            issueId = from.issueId,
            time = from.time!!,
            notes = from.notes
        )
    }

    @JvmStatic
    fun pendingCourtAttendanceResponse(from: EventsDO): PendingCourtAttendanceResponse {
        return PendingCourtAttendanceResponse(
            eventId = from.id!!,
            location = from.location!!.displayAddress(),
            time = from.time!!,
            notes = from.notes,
            answered = false
        )
    }

    @JvmStatic
    fun checkIn(from: EventsDO): CheckIn {
        val dateTime: Date = from.time?.let { Date(it) } ?: Date()

        return CheckIn(
            id = from.id ?: "",
            location = from.location?.let { Location(it) },
            time = dateTime,
            offenderId = from.offenderId ?: "",
            caseId = from.caseId ?: "",
            agencyId = from.agencyId ?: "",
            authenticationMethod = from.authenticationMethod?.let { AuthenticationMethod.withValue(it) },
            rekognitionScore = from.rekognitionScore,
            checkInOrigination = checkInOrigination(from),
            shotInfos = emptyList(),
            type = from.type?.let { EventType.withValue(it) }?: EventType.CHECK_IN
        )
    }

    @JvmStatic
    private fun checkInLocation(from: EventsDO): CheckInLocation {
        val dateTime: Date = from.time?.let { Date(it) } ?: Date()

        return CheckInLocation(
            id = from.id ?: "",
            location = from.location?.let { Location(it) },
            time = dateTime,
            offenderId = from.offenderId ?: "",
            caseId = from.caseId ?: "",
            agencyId = from.agencyId ?: "",
            checkInId = from.checkInId!!
        )
    }

    @JvmStatic
    private fun geoFenceEvent(from: EventsDO): GeoFenceEvent {
        val dateTime: Date = from.time?.let { Date(it) } ?: Date()
        // Matching is exact and case-sensitive: only "enter" gives ENTER, so "Enter" or "in" give
        // EXIT, while a missing direction gives ENTER.
        val dir = from.direction?.let {
            if (it == "enter") GeoFenceDirection.ENTER else GeoFenceDirection.EXIT
        } ?: GeoFenceDirection.ENTER

        // A missing region type stays null; a present but unknown one becomes UNRECOGNIZED.
        val entrance = from.regionType?.let { RegionType.withValue(it) ?: RegionType.UNRECOGNIZED}

        // location is required here; a geofence record without it throws.
        return GeoFenceEvent(
            id = from.id ?: "",
            location = from.location!!.let { Location(it) },
            time = dateTime,
            caseId = from.caseId ?: "",
            offenderId = from.offenderId ?: "",
            agencyId = from.agencyId ?: "",
            direction = dir,
            regionType = entrance
        )
    }

    @JvmStatic
    private fun defaultEvent(from: EventsDO): DefaultEvent? {
        val dateTime: Date = from.time?.let { Date(it) } ?: Date()

        // The location comes from location, else from exclusionLocation.address; if neither
        // exists, the return null inside the argument list exits the function and the event is
        // dropped.
        return DefaultEvent(
            id = from.id ?: "",
            type = from.type.let { EventType.withValue(it ?: EventType.UNRECOGNIZED.value) } ?: EventType.UNRECOGNIZED,
            location = from.location?.let { Location(it) } ?: (from.exclusionLocation?.address?.let { Location(it) } ?: return null),
            time = dateTime,
            caseId = from.caseId ?: "",
            offenderId = from.offenderId ?: "",
            agencyId = from.agencyId ?: ""
        )
    }

    @JvmStatic
    private fun appointmentEvent(from: EventsDO): AppointmentEvent {
        val dateTime: Date = from.time?.let { Date(it) } ?: Date()

        return AppointmentEvent(
            id = from.id ?: "",
            location = from.location!!.let { Location(it) },
            time = dateTime,
            appointmentType = from.resolvedAppointmentType,
            caseId = from.caseId ?: "",
            offenderId = from.offenderId ?: "",
            agencyId = from.agencyId ?: ""
        )
    }

    @JvmStatic
    private fun locationUpdateEvent(from: EventsDO): LocationUpdateEvent {
        val dateTime: Date = from.time?.let { Date(it) } ?: Date()

        return LocationUpdateEvent(
            location = from.location!!.let { Location(it) },
            time = dateTime,
            id = from.id ?: "",
            caseId = from.caseId ?: "",
            offenderId = from.offenderId ?: "",
            agencyId = from.agencyId ?: "",
            type = from.type?.let { EventType.withValue(it) } ?: EventType.LOCATION_UPDATE)
    }

    @JvmStatic
    private fun missedCheckInEvent(from: EventsDO): MissedCheckIn {
        val dateTime: Date = from.time?.let { Date(it) } ?: Date()

        return MissedCheckIn(
            id = from.id ?: "",
            time = dateTime,
            caseId = from.caseId ?: "",
            offenderId = from.offenderId ?: "",
            agencyId = from.agencyId ?: ""
        )
    }

    @JvmStatic
    private fun scheduledCheckInEvent(from: EventsDO): ScheduledCheckIn {
        val dateTime: Date = from.time?.let { Date(it) } ?: Date()

        return ScheduledCheckIn(
            id = from.id ?: "",
            time = dateTime,
            caseId = from.caseId ?: "",
            offenderId = from.offenderId ?: "",
            agencyId = from.agencyId ?: ""
        )
    }

    @JvmStatic
    fun event(from: EventsDO): Event? {
        // A record with no type is dropped at once.
        val type = from.type?.let { EventType.withValue(it) } ?: return null

        return when (type) {
            // Paired types share a builder, which keeps the exact type on the result.
            EventType.CHECK_IN, EventType.CHECK_IN_BAD_LOCATION -> checkIn(from)

            EventType.CHECK_IN_LOCATION -> checkInLocation(from)

            EventType.GEO_FENCE_EVENT -> geoFenceEvent(from)

            EventType.APPOINTMENT -> appointmentEvent(from)

            EventType.LOCATION_UPDATE, EventType.LOCATION_UPDATE_BAD_LOCATION -> locationUpdateEvent(from)

            EventType.MISSED_CHECK_IN -> missedCheckInEvent(from)

            EventType.SCHEDULED_CHECK_IN -> scheduledCheckInEvent(from)

            // Container-style types below may recurse into event() through relatedEvents().
            EventType.SERVICE_STATE_CHANGE -> serviceStateChange(from)

            EventType.LOCATE_NOW_CONTAINER -> createLocateNowContainer(from)

            EventType.COURT_DATE_ATTENDANCE -> createCourtDateAttendance(from)

            EventType.COURT_ATTENDANCE -> createCourtDateAttendanceResponse(from)

            EventType.CHECK_IN_CONTAINER -> createCheckInContainer(from)

            EventType.RELOCATION_REQUEST_SENT -> createRelocationRequestSent(from)

            EventType.LOCATE_NOW_RESPONSE_UPDATE, EventType.LOCATE_NOW_RESPONSE_UPDATE_BAD_LOCATION -> {
                createLocateNowResponse(from)
            }

            // VISIT and PATH both become a Route; the type is passed explicitly so the route keeps
            // which one it was.
            EventType.VISIT, EventType.PATH -> createRoute(from, type)

            EventType.NOT_RELOCATED -> createNotRelocatedEvent(from)

            else -> defaultEvent(from)
        }

    }

    /**
     * Shared defaults for the private builders below: missing ids become empty strings and a
     * missing time becomes now.
     */
    private fun caseId(from: EventsDO) = from.caseId ?: ""


    private fun participantId(from: EventsDO) = from.offenderId ?: ""


    private fun agencyId(from: EventsDO) = from.agencyId ?: ""


    private fun time(from: EventsDO) = from.time?.let { Date(it) } ?: Date()


    /**
     * id is required; eventId is always null on this event.
     */
    private fun createNotRelocatedEvent(from: EventsDO): NotRelocatedEvent {
        val time = time(from)

        return NotRelocatedEvent(
            id = from.id!!,
            time = time,
            eventId = null,
            issueId = from.issueId,
            caseId = caseId(from),
            offenderId = participantId(from),
            agencyId = agencyId(from)
        ).apply {
            // Nested events are assigned only when the record has them, leaving the model's own
            // default otherwise.
            val relatedEvents = from.relatedEvents()
            if (relatedEvents != null) {
                this.relatedEvents = relatedEvents
            }
        }
    }

    private fun createRelocationRequestSent(from: EventsDO): RelocationRequestSentEvent {
        // Same id defaults as the other builders, with the issue id carried through.
        val time = time(from)

        return RelocationRequestSentEvent(
            id = from.id ?: "",
            time = time,
            caseId = from.caseId ?: "",
            offenderId = from.offenderId ?: "",
            agencyId = from.agencyId ?: "",
            issueId = from.issueId
        )
    }

    /**
     * Routes use start and end seconds instead of time, and read the participant id from
     * participantId rather than offenderId.
     */
    private fun createRoute(from: EventsDO, type: EventType): Event {
        val dateTimeStart = from.start?.let { Date(it) } ?: Date()
        val dateTimeEnd = from.end?.let { Date(it) }
        val offenderId = from.participantId ?: ""

        return Route(
            id = from.id ?: "",
            type = type,
            start = dateTimeStart,
            end = dateTimeEnd,
            caseId = from.caseId ?: "",
            offenderId = offenderId,
            agencyId = from.agencyId ?: "",
            monitoredRegion = from.monitoredRegion,
            center = from.clusterCenterAddress?.let { Location(it) },
            points = from.events?.mapNotNull { createRoutePoint(it) }.orEmpty().toMutableList().apply {
                // Points are ordered by time ascending; sortBy is stable, so points with equal
                // times keep their stored order.
                if (this.size > 1) {
                    sortBy { it.time }
                }
            }
        )
    }

    @Suppress("MemberVisibilityCanBePrivate")
    private fun createRoutePoint(from: RoutePointDO): RoutePoint? {
        val type = from.type?.let { EventType.withValue(it) } ?: return null
        val time = from.time?.let { Date(it) } ?: Date()
        val latitude = from.coordinates?.latitude
        val longitude = from.coordinates?.longitude
        // Missing coordinates fall back to (0, 0)
        val coordinates = if (latitude != null && longitude != null) {
            Coordinates(latitude, longitude)
        } else {
            Coordinates(0.0, 0.0)
        }
        return RoutePoint(from.eventId ?: "", type, time, coordinates)
    }

    /**
     * Returns null when the record has no location or no type, so the caller drops it instead of
     * throwing.
     */
    private fun createLocateNowResponse(from: EventsDO): Event? {
        // This early return is what lets the later !! on location hold.
        from.location ?: return null

        val type = from.type?.let { EventType.withValue(it) } ?: return null

        return LocateNowEventResponse(
            id = from.id!!,
            location = from.location!!.let { Location(it) },
            time = time(from),
            caseId = caseId(from),
            offenderId = participantId(from),
            agencyId = agencyId(from),
            parentEventId = from.parentEventId.orEmpty(),
            type = type
        )
    }

    /**
     * valueOf needs the exact enum constant name; a missing or unmatched name falls back to
     * CheckInSchedule.
     */
    private fun checkInOrigination(events: EventsDO): CheckInOrigination {
        return events.checkInOrigination?.let {
            runCatching { CheckInOrigination.valueOf(it) }
                .getOrDefault(CheckInOrigination.CheckInSchedule)
        } ?: CheckInOrigination.CheckInSchedule
    }

    /**
     * A container with no nested event list yields null and is dropped.
     */
    private fun createCheckInContainer(from: EventsDO): CheckInContainer? {
        val outcome = CheckInOutcome.withValue(from.checkInOutcome ?: "")
        val events = from.relatedEvents() ?: return null

        return CheckInContainer(
            id = from.id!!,
            time = time(from),
            caseId = caseId(from),
            offenderId = participantId(from),
            agencyId = agencyId(from),
            outcome = outcome,
            checkInOrigination = checkInOrigination(from),
            relatedEvents = events
        )
    }

    /**
     * id is required; nested events may be null here, unlike in createCheckInContainer.
     */
    private fun createLocateNowContainer(from: EventsDO): LocateNowContainer {
        val status = LocateNowRequestStatus.withValue(from.locateNowRequestStatus ?: "")
        return LocateNowContainer(
            id = from.id!!,
            time = time(from),
            caseId = caseId(from),
            offenderId = participantId(from),
            agencyId = agencyId(from),
            relatedEvents = from.relatedEvents(),
            locateNowRequestStatus = status
        )
    }

    /**
     * id is required; nested events may be null.
     */
    private fun createCourtDateAttendance(from: EventsDO): CourtDateAttendance {
        return CourtDateAttendance(
            id = from.id!!,
            time = time(from),
            caseId = caseId(from),
            offenderId = participantId(from),
            agencyId = agencyId(from),
            relatedEvents = from.relatedEvents()
        )
    }

    /**
     * id is required; the answer fields are copied as stored, nulls included.
     */
    private fun createCourtDateAttendanceResponse(from: EventsDO): CourtDateAttendanceResponse {

        return CourtDateAttendanceResponse(
            id = from.id!!,
            time = time(from),
            caseId = caseId(from),
            offenderId = participantId(from),
            agencyId = agencyId(from),
            attendanceAnswer = from.attendanceAnswer,
            matterResolved = from.matterResolved,
            courtDateReScheduledAt = from.courtDateReScheduledAt
        )
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun EventsDO.relatedEvents(): List<Event>? {
        return relatedEvents?.mapNotNull { event(it) }
    }

    /**
     * Picks the model subtype from serviceName; an unknown or missing name returns null. Every
     * branch requires id.
     */
    private fun serviceStateChange(from: EventsDO): Event? {
        val serviceName = from.serviceName?.let { DeviceService.of(it)} ?: return null

        // As an expression, this when must cover every DeviceService value, so adding one needs a
        // new branch here.
        return when(serviceName) {

            DeviceService.LocationService -> {
                val providersList = from.enabledProviders ?: emptyList()
                LocationServiceStateChange(
                    enabledProviders = providersList,
                    time = time(from),
                    caseId = caseId(from),
                    offenderId = participantId(from),
                    agencyId = agencyId(from),
                    id = from.id!!,
                    serviceState = from.serviceState
                )
            }

            // A battery change without a level is dropped rather than given a default.
            DeviceService.Battery -> {
                val batteryLevel = from.batteryLevel ?: return null
                BatteryServiceStateChange(
                    batteryLevel = batteryLevel,
                    time = time(from),
                    caseId = caseId(from),
                    offenderId = participantId(from),
                    agencyId = agencyId(from),
                    id = from.id!!
                )
            }

            // A boot change without its boot event is dropped.
            DeviceService.Boot -> {
                val event = from.bootEvent ?: return null
                BootServiceStateChange(
                    bootEvent = event,
                    time = time(from),
                    caseId = caseId(from),
                    offenderId = participantId(from),
                    agencyId = agencyId(from),
                    id = from.id!!
                )
            }

            // Missing flags read as disabled and a missing ringer mode as "Unknown".
            DeviceService.NotificationsSound -> {
                val isEnabled = from.notificationsSoundEnabled ?: false
                val ringerMode = from.ringerMode ?: "Unknown"
                NotificationsSoundStateChange(
                    notificationsSoundEnabled = isEnabled,
                    ringerMode = ringerMode,
                    time = time(from),
                    caseId = caseId(from),
                    offenderId = participantId(from),
                    agencyId = agencyId(from),
                    id = from.id!!
                )
            }

            DeviceService.Notifications -> {
                val isEnabled = from.notificationsEnabled ?: false
                NotificationsStateChange(
                    notificationsEnabled =  isEnabled,
                    time = time(from),
                    caseId = caseId(from),
                    offenderId = participantId(from),
                    agencyId = agencyId(from),
                    id = from.id!!
                )
            }

        }
    }

    @JvmStatic
    fun job(from: ParticipantJobsDO): Job {
        val createDate = from.createdAt?.let { Date(it) } ?: Date()

        val jobSchedule = mutableListOf<JobSchedule>().apply {
            from.schedule?.forEach {
                val day = it.day
                val ranges = it.ranges
                // Days lacking either a name or ranges are skipped.
                if (day == null || ranges == null) {
                    return@forEach
                }

                // A range with no start or end uses "8:0" for the missing side.
                val workingHours = ranges.map { rangesDO ->
                   WorkingHours(rangesDO.start ?: "8:0", rangesDO.end ?: "8:0")
                }

                // Only the first letter is uppercased, for example "monday" becomes "Monday".
                JobSchedule(day.replaceFirstChar { it.titlecase(Locale.ROOT) }, workingHours).let(::add)
            }
        }

        // The work address has its time and nested address id set to zero after conversion.
        val address = from.workAddress?.let { Location(it).apply {
            time = 0.0
            address?.id = 0
        } }

        return Job(from.id, createDate, from.employer, from.profession, jobSchedule, address)
    }
}

// DTO to Model conversions
fun Location(json: String): Location? {
    // Parses a JSON address with Gson and converts it; any failure, such as malformed JSON, is
    // printed and returns null instead of throwing.
    return try {
        Gson().fromJson(json, AddressDO::class.java)?.let { Location(it) }
    } catch (t: Throwable) {
        println("Error parsing location $json \n")
        t.printStackTrace()
        null
    }
}

/**
 * Coordinates are set only when both latitude and longitude exist; otherwise they stay null,
 * unlike route points, which use (0, 0).
 */
fun Location(from: AddressDO) : Location {
    val lat = from.coordinates?.latitude
    val lon = from.coordinates?.longitude
    val coord = if (lat != null && lon != null) {
        Coordinates(lat, lon)
    } else null

    return Location(
        coordinates = coord,
        name = from.name ?: "",
        address = Address(from),
        accuracy = from.accuracy ?: 0.0,
        geofence = from.geofence?.let { geofence ->
            if (geofence.shape?.isNotEmpty() == true) {
                // A geofence is built only for a non-empty shape; a missing radius defaults to
                // 300.0.
                CircularGeofence(shape = geofence.shape ?: "circle", radius = geofence.radius ?: 300.0)
            } else {
                null
            }
        }
    )
}

/**
 * Missing address parts become empty strings; accuracy is passed through and may be null.
 */
fun Address(from: AddressDO) : Address =
    Address(
        number = from.number ?: "",
        street = from.street ?: "",
        city = from.city ?: "",
        stateShort = from.stateShort ?: "",
        state = from.state ?: "",
        county = from.county ?: "",
        country = from.country ?: "",
        postalCode = from.postalCode ?: "",
        accuracy = from.accuracy
    )

/**
 * When the OS type is missing or withValue yields null, IOS is used; a missing version becomes
 * empty.
 */
fun TrackingPhone(from: DevicesInfoDO): TrackingPhone {
    return TrackingPhone(
        name = from.name ?: "",
        carrier = from.carrier ?: "",
        operatingSystem = OperatingSystem(OperatingSystemType.withValue(from.operatingSystemType ?: "") ?: OperatingSystemType.IOS,
                                          from.operatingSystemVersion ?: ""),
        appVersionCode = from.appVersionCode,
        appVersionName = from.appVersionName,
        token = from.token
    )
}

/**
 * Reverse of TrackingPhone(): the OS type is stored as its value string, and nulls pass through.
 */
fun DevicesInfoDO(from: TrackingPhone): DevicesInfoDO {
    return DevicesInfoDO(
        name = from.name,
        carrier = from.carrier,
        operatingSystemType = from.operatingSystem?.type?.value,
        operatingSystemVersion = from.operatingSystem?.version,
        appVersionName = from.appVersionName,
        appVersionCode = from.appVersionCode,
        token = from.token)
}

/**
 * Missing timestamps become now. A day defaults to "Mon", and a range to "7:0" to "9:0" with a
 * count of 5.
 */
fun CheckInSchedule(from: CheckInScheduleDO): CheckInSchedule {
    return CheckInSchedule(
            createdAt = from.createdAt?.let { Date(it) } ?: Date(),
            updatedAt = from.updatedAt?.let { Date(it) } ?: Date(),
            days = from.days?.map {
                CheckInDaySchedule(
                        day = it.day?.replaceFirstChar { it.titlecase(Locale.ROOT) } ?: "Mon",
                        hours = it.ranges?.map { range ->
                            CheckInHours(
                                    start = range.start ?: "7:0",
                                    end = range.end ?: "9:0",
                                    checkinCount = range.checkinCount ?: 5
                            )
                        } ?: listOf()
                )
            } ?: listOf()
    )
}

// convenience function to convert seconds to date
fun Date(seconds: Double): Date {
    // Seconds are scaled to milliseconds and rounded, for example 1.2345 gives 1234.5 ms and then
    // 1235; a NaN input makes roundToLong throw IllegalArgumentException.
    return Date((seconds * 1000).roundToLong()) // millis
}

fun Date.seconds(): Double{
    // Milliseconds divided by 1000.0, for example 1235 ms gives 1.235; a round trip through
    // Date(Double) loses anything below a millisecond.
    return this.time / 1000.0
}
