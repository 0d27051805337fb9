package com.jalvavo.common.workers

/**
 * Type of failure.
 */
enum class IssueType {
    /**
     * Failure was caused by user action.
     */
    UserIssue,

    /**
     * Failure was caused by restrictions placed by device/OEM.
     */
    DeviceFailure
}
