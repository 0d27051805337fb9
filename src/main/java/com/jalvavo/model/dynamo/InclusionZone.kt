package com.jalvavo.model.dynamo

/**
 *
 * @param id String?
 * @param name String?
 * @param type String?
 * @param address AddressDO?
 * @param schedule List<BaseSchedule>?
 * @param createdAt Double?
 * @param authorUserId String?
 */
data class InclusionZone(
    var id: String? = null,

    var name: String? = null,

    var type: String? = null,

    var address: AddressDO? = null,

    var schedule: List<BaseSchedule>? = null,

    var scheduleTextRepresentation: String? = null,

    var createdAt: Double? = null,

    var authorUserId: String? = null,

    var deletedAt: Double? = null,

    var deletedByUserId: String? = null

) {
    /**
     * A zone counts as active until deletedAt is set. No other field affects this.
     */
    val isActive: Boolean
        get() = deletedAt == null
}
