package com.jalvavo.model.dynamo

import com.jalvavo.model.Address
import com.jalvavo.model.CheckInDaySchedule
import com.jalvavo.model.CheckInHours
import com.jalvavo.model.CheckInSchedule
import com.jalvavo.model.CircularGeofence
import com.jalvavo.model.Coordinates
import com.jalvavo.model.Location
import com.jalvavo.model.OperatingSystem
import com.jalvavo.model.OperatingSystemType
import com.jalvavo.model.TrackingPhone
import com.google.gson.Gson
import java.util.Date
import kotlin.math.roundToLong

// DTO to Model conversions
fun Location(json: String): Location? {
    // Any parse failure, or a null result from Gson, yields null rather than an exception.
    return try {
        Gson().fromJson(json, AddressDO::class.java)?.let { Location(it) }
    } catch (t: Throwable) {
        println("Error parsing location $json \n")
        t.printStackTrace()
        null
    }
}

fun Location(from: AddressDO) : Location {
    val lat = from.coordinates?.latitude
    val lon = from.coordinates?.longitude
    // Coordinates are kept only when both latitude and longitude are present; one missing drops
    // the pair.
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
                CircularGeofence(shape = geofence.shape ?: "circle", radius = geofence.radius ?: 300.0)
            } else {
                null
            }
        }
    )
}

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

fun TrackingPhone(from: DevicesInfoDO): TrackingPhone {
    // A missing or unrecognised operating system type falls back to IOS.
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

fun CheckInSchedule(from: CheckInScheduleDO): CheckInSchedule {
    // Timestamps are in seconds. Missing ones become the current time, so converting the same
    // record twice can give different dates.
    return CheckInSchedule(
            createdAt = from.createdAt?.let { Date(it) } ?: Date(),
            updatedAt = from.updatedAt?.let { Date(it) } ?: Date(),
            days = from.days?.map {
                // Missing fields get defaults: day "Mon", range 7:0 to 9:0, five check-ins.
                CheckInDaySchedule(
                        day = it.day?.capitalize() ?: "Mon",
                        schedule = it.ranges?.map { range ->
                            CheckInHours(
                                    start = range.start ?: "7:0",
                                    end = range.end ?: "9:0",
                                    checkInCount = range.checkinCount ?: 5
                            )
                        } ?: listOf()
                )
            } ?: listOf()
    )
}

// convenience function to convert seconds to date
fun Date(seconds: Double): Date {
    // Rounds to the nearest millisecond, e.g. 2.0004 s becomes 2000 ms; finer precision is lost.
    return Date((seconds * 1000).roundToLong()) // millis
}

fun Date.seconds(): Double{
    // Inverse of Date(seconds), e.g. 1500 ms gives 1.5.
    return this.time / 1000.0
}
