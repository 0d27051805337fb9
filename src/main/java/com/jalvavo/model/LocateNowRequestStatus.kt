/*
 * Three named states, plus a lookup from a stored name string back to its constant.
 */
package com.jalvavo.model

enum class LocateNowRequestStatus {
    RequestSent,
    ResponseReceived,
    ResponseMissed;

    companion object {
        /**
         * Matching is exact and case-sensitive, so "requestSent" returns null; any unknown string
         * yields null rather than the exception valueOf would throw.
         */
        fun withValue(value : String) : LocateNowRequestStatus? {
            for(action in LocateNowRequestStatus.values()) {
                if (action.name == value) {
                    return action
                }
            }
            return null
        }
    }
}
