/*
 * Receives connection lifecycle events: the first connect, then the start and outcome of each
 * reconnect.
 */
package com.jalvavo.common.chat

interface ConnectionListener {
    fun onConnect()
    fun onReconnectStarted()
    fun onReconnectSucceeded()
    fun onReconnectFailed()
}
