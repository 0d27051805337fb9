package com.amazonaws.mobile.client

/**
 * This object preserve state for authentication after first successful sign-in in the current
 * JVM process. If you want to check if user is authenticated in cloud, check value of this object first
 * so that you do not run heavy logic of AWSMobileClient to check for local stores every time
 */
object AuthenticatedInJVMProcessState {
    /**
     * Resets to false in every new process, so it reads false until a sign-in is recorded again.
     */
    var authenticated = false
    fun authenticated() {
        authenticated = true
    }

    fun signedOut() {
        authenticated = false
    }
}
