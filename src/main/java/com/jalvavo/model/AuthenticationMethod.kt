/*
 * Maps authentication methods to string values, with a reverse lookup from those strings.
 */
package com.jalvavo.model

import java.io.Serializable

enum class AuthenticationMethod(val value: String) : Serializable {
    FINGERPRINT("fingerprint"),
    FACE_RECOGNITION("faceRecognition"),
    CHALLENGE_QUESTIONS("challengeQuestions");

    companion object {

        @JvmStatic
        fun withValue(value: String): AuthenticationMethod? {
            return AuthenticationMethod.values().firstOrNull { it.value == value }
        }
    }
}
