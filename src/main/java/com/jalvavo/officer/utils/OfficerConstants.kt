/*
 * Holds operation names carried in raw events as shared string constants.
 */
package com.jalvavo.officer.utils

interface OfficerConstants {

    object RawEventVariables {
        const val OPERATION_REQUEST_LOCATE_NOW = "request-locate-now"
        const val OPERATION_REQUEST_CASES_TO_CHAT = "request-cases-to-chat"
    }
}
