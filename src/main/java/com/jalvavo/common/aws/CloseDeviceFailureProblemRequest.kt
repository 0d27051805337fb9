/*
 * Immutable request data naming a party, a feature, device info and a time value.
 */
package com.jalvavo.common.aws

import com.jalvavo.common.conference.PartyId
import com.jalvavo.model.dynamo.DevicesInfoDO

data class CloseDeviceFailureProblemRequest(
    val partyId: PartyId, val feature: String, val deviceInfo: DevicesInfoDO, val time: Double
)
