/*
 * Lazily creates and starts a named HandlerThread the first time the handler is read, and quits it
 * safely on finalization only if the thread was ever started.
 */
package com.amazonaws.mobileconnectors.appsync

import android.os.Handler
import android.os.HandlerThread

internal class HandlerWithThread(name: String, callback: Handler.Callback? = null) {
    /**
     * Kept as a Lazy object so stop can check isInitialized without creating a thread just to quit
     * it.
     */
    private val handlerThreadDelegate = lazy {
        HandlerThread(name).also {
            it.start()
        }
    }
    private val handlerThread by handlerThreadDelegate

    val handler by lazy {
        Handler(handlerThread.looper, callback)
    }

    protected fun finalize() {
        stop()
    }

    // Only quit the thread if it was ever started.
    private fun stop() {
        if (handlerThreadDelegate.isInitialized()) {
            handlerThread.quitSafely()
        }
    }
}
