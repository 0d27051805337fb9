/*
 * Pairs an officer id with a DevicesInfoDO value; neither has a default.
 */
package com.jalvavo.officer.aws

import com.jalvavo.model.dynamo.DevicesInfoDO

data class UpdateOfficerDeviceInfoRequest(
  val officerId: String,
  val deviceInfo: DevicesInfoDO
)
