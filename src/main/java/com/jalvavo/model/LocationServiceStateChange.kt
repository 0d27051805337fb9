/*
 * Event recording which location providers are enabled at a given time for a case, offender and
 * agency, with an optional service state string.
 */
package com.jalvavo.model

import java.util.Date

data class LocationServiceStateChange(val enabledProviders : List<String>,
                                      override val time: Date,
                                      override val caseId: String,
                                      override val offenderId: String,
                                      override val agencyId: String,
                                      override val id: String = generateRandomId(),
                                      override val serviceState : String? = null)
    : ServiceStateChangeEvent {
    /**
     * type and serviceName are set in the body rather than the constructor, so every instance
     * reports SERVICE_STATE_CHANGE for LocationService, and the generated equals, hashCode and
     * copy ignore them.
     */
    override val type: EventType = EventType.SERVICE_STATE_CHANGE
    override val serviceName : DeviceService = DeviceService.LocationService
}
