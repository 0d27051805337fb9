/*
 * Pairs an operating system type with its version string as a serializable value object.
 */
package com.jalvavo.model

import java.io.Serializable

data class OperatingSystem(val type: OperatingSystemType, val version: String) : Serializable
