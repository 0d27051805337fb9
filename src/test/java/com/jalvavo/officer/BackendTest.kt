package com.jalvavo.officer

import org.junit.BeforeClass
import standin.backend.StandInBackend

/**
 * Tests of the app against the stand-in backend, which starts before the app does. As on a
 * device, the process has a default handler for uncaught exceptions, which the app chains to.
 */
abstract class BackendTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.start()
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
            }
        }
    }
}
