/*
 * Groups the keys and ids the app shares across components: the action and extras of the
 * authentication-expired intent, worker tags, a log tag, notification ids, preference keys, and
 * operation names with their variable key.
 */
package com.jalvavo.common.utils

interface CommonConstants {

    object Intents {
        const val ACTION_AUTHENTICATION_EXPIRED = "com.oneometrics.AUTHENTICATION_EXPIRED"
        const val EXTRA_AUTHENTICATION_EXPIRED_REASON = "reas"
        const val EXTRA_AUTHENTICATION_EXPIRED_MESSAGE = "msg"
    }

    object Workers {
        const val TAG_WORKFLOW_EVENT = "workflow"
        const val TAG_RAW_EVENT = "raw"
        const val TAG_PERIODIC_WORK = "periodic-work"
        const val TAG_SERVICE_WORK = "service-work"
    }

    object Tags {
        const val CHAT_TAG = "JalvavoChat"
    }

    /**
     * Android identifies a posted notification by its id when updating or cancelling it, so these
     * ids must stay distinct from each other.
     */
    object Notifications {
        const val AUTHENTICATION_EXPIRED = 129021
        const val AVOID_DEPRIORITIZING = 129022
        const val VIDEO_CONFERENCE = 1286383
        const val VIDEO_CONFERENCE_FLAG = "vcf"
    }

    object Preferences {
        const val AUTHENTICATION_EXPIRED = "AUTHENTICATION_EXPIRED"
        const val AUTHENTICATION_EXPIRED_REASON = "AUTHENTICATION_EXPIRED_REASON"
        const val AUTHENTICATION_EXPIRED_MESSAGE = "AUTHENTICATION_EXP_MSG"
        const val LOGIN_PREFORMED = "LOGIN_PREFORMED"
    }

    /**
     * OPERATION is the key, and the other constants are the values stored under it.
     */
    object RawEventVariables {
        const val OPERATION = "operation"
        const val OPERATION_SAVE_RAW_EVENT = "save-raw-event"
        const val OPERATION_LOAD_USER = "load-user"
        const val OPERATION_UPDATE_TOKEN = "update-token"
        const val OPERATION_SEND_PARTICIPANT_NOTIFICATION = "send-participant-notification"
    }
}
