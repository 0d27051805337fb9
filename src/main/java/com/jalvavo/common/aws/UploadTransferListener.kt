/*
 * Lets a coroutine wait on an S3 TransferUtility upload. Every callback is forwarded to the
 * wrapped listener. The continuation is resumed once: with true on COMPLETED, with false on
 * FAILED, CANCELED or UNKNOWN, or with the exception passed to onError. Other states only reach
 * the wrapped listener.
 */
package com.jalvavo.common.aws

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UploadTransferListener(
    private val listener: TransferListener,
    cont: Continuation<Boolean>
) : TransferListener {

    /**
     * Lets only the first outcome resume the continuation and ignores later state changes or
     * errors, because a continuation resumed twice throws.
     */
    private var resumed = false
    private val cont: Continuation<Boolean> = cont

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        listener.onProgressChanged(id, bytesCurrent, bytesTotal)
    }

    override fun onStateChanged(id: Int, state: TransferState) {
        when (state) {
            TransferState.COMPLETED -> {
                resume(true)
            }
            TransferState.FAILED,
            TransferState.CANCELED,
            TransferState.UNKNOWN -> {
                resume(false)
            }
            else -> Unit
        }
        listener.onStateChanged(id, state)
    }

    @Synchronized
    private fun resume(result: Boolean) {
        if (!resumed) {
            resumed = true
            cont.resume(result)
        }
    }

    @Synchronized
    private fun resumeWithException(exception: Exception) {
        if (!resumed) {
            resumed = true
            cont.resumeWithException(exception)
        }
    }

    /**
     * Forwards the error first; it is rethrown to the waiting coroutine only if no state has
     * already resumed it.
     */
    override fun onError(id: Int, ex: Exception) {
        listener.onError(id, ex)
        resumeWithException(ex)
    }
}
