/*
 * Describes one permission request: its name, whether required, and optional message resources.
 */
package com.jalvavo.common

import java.io.Serializable

data class Permission(val permission: String, val required: Boolean, val rationaleResId: Int? = null, val explanationBeforeAskingResId: Int? = null) : Serializable
