/*
 * Bridges AWSMobileClient's callback API into coroutines and RxJava. Initialization runs through a
 * lazily built runner that is handed to OnlyOneConcurrentOperation under one key. The suspend
 * wrappers resume with each callback's result or throw its error. initializeAWSIfNeeded checks the
 * configuration first, so the initialization path runs only while the client has no configuration.
 */
package com.jalvavo.common.aws

import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobile.client.results.ForgotPasswordResult
import com.jalvavo.common.applicationResources
import com.jalvavo.common.utils.CallbackOperationRunner
import com.jalvavo.common.utils.OnlyOneConcurrentOperation
import com.jalvavo.common.utils.OperationCallback

import io.reactivex.Observable

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Maps initialize's result and error callbacks onto OperationCallback success and failure, using
 * the application context from applicationResources.
 */
private val awsMobileClientSubscribeCallback: CallbackOperationRunner<UserStateDetails> by lazy {
    object : CallbackOperationRunner<UserStateDetails> {
        override fun run(callback: OperationCallback<UserStateDetails>) {
            AWSMobileClient.getInstance().initialize(applicationResources().context, object : Callback<UserStateDetails> {
                override fun onResult(userStateDetails: UserStateDetails) {
                    callback.onSuccess(userStateDetails)
                }

                override fun onError(error: Exception) {
                    callback.onFailure(error)
                }
            })
        }
    }
}

/**
 * Treats the client as initialized once it holds a configuration.
 */
fun isAWSInitialized() = AWSMobileClient.getInstance().configuration != null

/**
 * Suspends until the shared initialization observable emits a UserStateDetails or an error, and
 * rethrows that error to the caller.
 */
suspend fun initializeAWS(): UserStateDetails = suspendCancellableCoroutine { cont ->
    runOrJoinAWSInitialization().subscribe({
        cont.resume(it)
    }, {
        cont.resumeWithException(it)
    })
}

/**
 * Initializes the AWS mobile client unless it is already initialized, waiting at most 20 seconds.
 */
suspend fun initializeAWSIfNeeded() {
    if(!isAWSInitialized()) {
        // 20 * 1000 = 20000 ms; once that passes, withTimeout throws TimeoutCancellationException
        // and cancels the pending wait.
        withTimeout(20 * 1000) { initializeAWS() }
    }
}

suspend fun forgotPassword(username:String): ForgotPasswordResult = suspendCancellableCoroutine { cont ->
    AWSMobileClient.getInstance().forgotPassword(username, object : Callback<ForgotPasswordResult> {
        override fun onResult(result: ForgotPasswordResult) {
            cont.resume(result)
        }

        override fun onError(error: Exception) {
            cont.resumeWithException(error)
        }
    })
}

/**
 * Uses suspendCoroutine, so unlike forgotPassword the wait cannot be cancelled and ends only when
 * the callback fires.
 */
suspend fun confirmForgotPassword(password:String, code:String): ForgotPasswordResult = suspendCoroutine { cont ->
    AWSMobileClient.getInstance().confirmForgotPassword(password, code, object : Callback<ForgotPasswordResult> {
        override fun onResult(result: ForgotPasswordResult) {
            cont.resume(result)
        }

        override fun onError(error: Exception) {
            cont.resumeWithException(error)
        }
    })
}

/**
 * Every call uses the same "aws-initialize" key and the same runner instance.
 */
fun runOrJoinAWSInitialization(): Observable<UserStateDetails> = OnlyOneConcurrentOperation.executeOnce("aws-initialize", awsMobileClientSubscribeCallback)
