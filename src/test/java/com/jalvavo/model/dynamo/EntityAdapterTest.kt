/*
 * Checks EntityAdapter's mapping of stored records into model objects. A case with its participant
 * becomes a parole, and events become a check-in, a route or nothing, according to their type
 * string.
 */
package com.jalvavo.model.dynamo

import com.jalvavo.model.CheckIn
import com.jalvavo.model.EventType
import com.jalvavo.model.RiskLevel
import com.jalvavo.model.Route
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class EntityAdapterTest {

    @Test
    fun storedCaseBecomesAParoleWithItsParticipant() {
        val case = CaseDO().apply {
            caseId = "case-1"
            agencyId = "agency-1"
            currentOfficerId = "officer-1"
            riskLevelV2 = "HIGH"
            startDate = "2026-01-02"
            chatChannelId = "channel-1"
            participant = OffenderDO().apply {
                id = "p-1"; firstName = "Ann"; lastName = "Lee"; phoneNumber = "+15550100"
                homeLocation = AddressDO(street = "Main St", city = "Springfield",
                    coordinates = CoordinatesDO(latitude = 1.5, longitude = 2.5))
                devicesInfo = listOf(DevicesInfoDO(name = "Pixel", operatingSystemType = "Android"))
            }
        }

        val parole = EntityAdapter.parole(case)

        assertEquals("case-1", parole.id)
        assertEquals(RiskLevel.HIGH, parole.currentRiskLevel)
        assertEquals("officer-1", parole.currentOfficerId)
        assertEquals("channel-1", parole.chatChannelId)
        // startDate is carried over unchanged as a string; no end date was set, so end is null.
        assertEquals("2026-01-02", parole.startLocal)
        assertNull(parole.end)
        // The offender's name joins first and last names with a space.
        assertEquals("Ann Lee", parole.offender.name)
        assertEquals(1.5, parole.offender.homeLocation!!.coordinates!!.latitude, 0.0)
        assertEquals("Pixel", parole.offender.devices!!.single().name)
        // APPT_ONLY cases are shown as low risk
        assertEquals(RiskLevel.LOW, EntityAdapter.parole(case.apply { riskLevelV2 = "APPT_ONLY" }).currentRiskLevel)
    }

    @Test
    fun eventsMapByTheirType() {
        val checkIn = EntityAdapter.event(EventsDO().apply {
            // time is in seconds: 1,000.0 becomes 1,000,000 ms in the Date checked below.
            id = "e-1"; type = EventType.CHECK_IN.value; time = 1_000.0; rekognitionScore = 82.0
            location = AddressDO(city = "Springfield")
        }) as CheckIn
        assertEquals(1_000_000L, checkIn.time.time)
        assertEquals(82.0, checkIn.rekognitionScore!!, 0.0)

        val visit = EntityAdapter.event(EventsDO().apply {
            id = "v-1"; type = EventType.VISIT.value; start = 10.0; participantId = "p-1"
            // Points at 30 and 20 seconds with LOCATION_UPDATE, plus one of unknown type at 25;
            // the route keeps the two known points sorted by time, 20,000 then 30,000 ms, and
            // drops the unknown one.
            events = listOf(
                RoutePointDO().apply { type = EventType.LOCATION_UPDATE.value; time = 30.0 },
                RoutePointDO().apply { type = EventType.LOCATION_UPDATE.value; time = 20.0 },
                RoutePointDO().apply { type = "not-a-type"; time = 25.0 })
        }) as Route
        assertEquals("p-1", visit.offenderId)
        assertEquals(listOf(20_000L, 30_000L), visit.points.map { it.time.time })

        // An event whose type matches no EventType maps to null rather than throwing.
        assertNull(EntityAdapter.event(EventsDO().apply { type = "not-a-type" }))
    }
}
