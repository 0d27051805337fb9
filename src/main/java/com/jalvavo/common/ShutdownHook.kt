/*
 * Thread used as a shutdown hook that destroys a held log process if it is still running and then
 * drops the reference.
 */
package com.jalvavo.common

import com.jalvavo.common.utils.TrackerLog

class ShutdownHook: Thread {

    private var logProcess:Process?

    constructor(process: Process? = null) : super() {
        logProcess = process
    }

    /**
     * The work is in start rather than run, so it executes on whichever thread calls start and no
     * new thread is created.
     */
    override fun start() {
        TrackerLog.i("TEST_LOG", "Killing the logcat process")
        logProcess?.apply {
            if(isProcessAlive(this)) {
                destroy()
            }
        }
        logProcess = null
    }

    private fun isProcessAlive(process: Process):Boolean {
        return try {
            // exitValue throws IllegalThreadStateException while the process is still running, so
            // a returned value means it has exited.
            process.exitValue()
            false
        } catch (e: IllegalThreadStateException) {
           true
        }
    }

}
