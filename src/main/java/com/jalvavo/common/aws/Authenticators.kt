/*
 * Suspends a coroutine until background authentication reports success or failure, optionally
 * bounded by a timeout. timedOutAuthentication wraps suspendAuthenticationOrFail in withTimeout,
 * which turns the two callbacks of BackgroundAuthenticator.authenticate into a cancellable
 * continuation.
 */
package com.jalvavo.common.aws

import android.content.Context
import com.amazonaws.mobile.client.AuthenticationFailedException
import com.amazonaws.mobile.client.BackgroundAuthenticator
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

suspend fun timedOutAuthentication(
    context: Context,
    successCompletion: (() -> Unit)? = null,
    errorCompletion: (() -> Unit)? = null,
    timeout: Long = 12000
) {
    // If neither callback arrives within timeout milliseconds, withTimeout cancels the wait and
    // throws TimeoutCancellationException.
    withTimeout(timeout) {
        suspendAuthenticationOrFail(context, successCompletion, errorCompletion)
    }
}

suspend fun suspendAuthenticationOrFail(
    context: Context,
    successCompletion: (() -> Unit)? = null,
    errorCompletion: (() -> Unit)? = null
) {
    suspendCancellableCoroutine<Boolean> { cont ->
        BackgroundAuthenticator.authenticate(context, {
            // The isActive check keeps the caller's callbacks from running once the wait was
            // cancelled, for example after the timeout fired.
            if (cont.context.isActive) successCompletion?.invoke()
            cont.resume(true)
        }, {
            if (cont.context.isActive) errorCompletion?.invoke()
            cont.resumeWithException(AuthenticationFailedException())
        })
    }
}
