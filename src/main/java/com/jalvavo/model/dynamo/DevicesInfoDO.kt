/*
 * Describes one device: name, carrier, OS type and version, app version name and code, and a
 * token.
 */
package com.jalvavo.model.dynamo

data class DevicesInfoDO(var name: String? = null,
        var carrier: String? = null,
        var operatingSystemType: String? = null,
        var operatingSystemVersion: String? = null,
        var appVersionName: String? = null,
        var appVersionCode: String? = null,
        var token: String? = null)
