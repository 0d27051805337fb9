/*
 * Runs authentication without UI and queues callers' success and failure callbacks until an
 * outcome is known. Each call to authenticate adds its callbacks to a shared list first, then
 * either drains the list at once if the user already counts as authenticated or starts AWS
 * initialization. While an initialization is in flight, further callers only queue, so three
 * overlapping calls produce one initialization and one drain of three callbacks. The first-sign-in
 * flag in AuthenticatedInJVMProcessState gates the slower AWSMobileClient state check.
 */
package com.amazonaws.mobile.client

import android.content.Context
import com.jalvavo.common.applicationResources
import com.jalvavo.common.aws.AWSCognitoConfig
import com.jalvavo.common.aws.runOrJoinAWSInitialization
import com.jalvavo.common.events.rawEventService
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.model.RawEvent
import com.jalvavo.model.RawEventType
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Performs authentication in the background, without any screen, and runs the queued
 * completions once the outcome is known.
 */
object BackgroundAuthenticator {
    private val TAG = "BackgroundAuthenticator"

    /**
     * True while an initialization subscription is pending; getAndSet lets only one caller start
     * it.
     */
    private val authenticationInProgress = AtomicBoolean(false)

    /**
     * Only touched through the synchronized addCompletions and getAndClear, which replaces the
     * list instead of clearing it.
     */
    private var completions = mutableListOf<OperationCompletion>()

    fun isAuthenticated(): Boolean {
        // Until the process flag is set, this returns false without querying AWSMobileClient.
        if (!AuthenticatedInJVMProcessState.authenticated) {
            return false
        }
        return try {
            val state = AWSMobileClient.getInstance().getUserStateDetails(true)?.userState
            when (state) {
                // Token-invalid signed-out states still count as authenticated; only a known
                // signed-in or token-invalid state returns true.
                UserState.SIGNED_IN, UserState.SIGNED_OUT_USER_POOLS_TOKENS_INVALID, UserState.SIGNED_OUT_FEDERATED_TOKENS_INVALID -> true
                UserState.GUEST, UserState.SIGNED_OUT, UserState.UNKNOWN, null -> false
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Java callers also get an overload without errorCompletion; with a null errorCompletion a
     * failure does nothing for that caller.
     */
    @JvmOverloads
    fun authenticate(context: Context, successCompletion: () -> Unit, errorCompletion: (() -> Unit)? = null) {
        // Queued before any check so the drain below, or the one run by an in-flight
        // initialization, picks it up.
        addCompletions(successCompletion, errorCompletion)
        if (isAuthenticated()) {
            TrackerLog.d(TAG, "Identity manager has a default, will not call authentication on background")
            executeSuccessCompletions()
            return
        }
        if (!authenticationInProgress.getAndSet(true)) {
            // The flag is reset before callbacks run, so a callback that calls authenticate again
            // can start a fresh attempt.
            runOrJoinAWSInitialization().subscribe({ userState ->
                authenticationInProgress.set(false)

                when (userState.userState) {
                    UserState.SIGNED_IN -> {
                        TrackerLog.d(TAG, "User is signed in, BackgroundAuthenticator is initialized")
                        applicationResources().onSignedIn(context)
                        executeSuccessCompletions()
                    }
                    else -> {
                        TrackerLog.e(TAG, "User is logged out, cannot perform operation, state is ${userState.userState}")
                        executeFailureCompletions(null, context)
                    }
                }
            }, { error ->
                authenticationInProgress.set(false)
                TrackerLog.e(TAG, "Failed to obtain authentication", error)
                executeFailureCompletions(error, context)
            })
            AWSCognitoConfig.initCognito(context)
        } else {
            TrackerLog.d(TAG, "We already have authentication in progress, skip authentication")
        }
    }

    @Synchronized
    private fun addCompletions(successCompletion: () -> Unit, errorCompletion: (() -> Unit)? = null) {
        completions.add(OperationCompletionImpl(successCompletion, errorCompletion))
    }

    @Synchronized
    private fun getAndClear(): List<OperationCompletion> {
        val result = completions.toList()
        // Callbacks added after this point land in the new list and wait for the next drain
        // instead of being run twice.
        completions = mutableListOf()
        return result
    }

    private fun executeSuccessCompletions() {
        val allCompletions = getAndClear()
        TrackerLog.d(TAG, "Going to execute #${allCompletions.size} success completions")
        allCompletions.forEach {
            it.onSuccess()
        }
    }

    private fun executeFailureCompletions(error: Throwable?, context: Context) {
        // The event gets a data map only when an error exists; the signed-out path passes null and
        // records the event with no data.
        rawEventService().saveEvent(RawEvent(type = RawEventType.BackgroundAuthenticationFailure.name).apply {
            HashMap<String, Any?>().apply {
                error?.let { err ->
                    put("error", err.message)
                }
            }.takeIf { it.isNotEmpty() }?.let { data = it }
        }, context)
        val allCompletions = getAndClear()
        TrackerLog.d(TAG, "Going to execute #${allCompletions.size} failure completions", error)
        allCompletions.forEach {
            it.onFailure(error)
        }
    }
}
