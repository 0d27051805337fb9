package com.jalvavo.common.utils

import io.reactivex.Observable

import java.util.concurrent.ConcurrentHashMap

/**
 * A special class to sync operations to prevent running
 * the same operation twice
 */

object OnlyOneConcurrentOperation {

    const val TAG = "OnlyOneConcOp"

    /**
     * Map of currrent operation names to operations
     */
    private val opMap: ConcurrentHashMap<String, Observable<*>> = ConcurrentHashMap()

    /**
     * This is a read-only view of the live map, so entries vanish as operations finish.
     */
    fun opMap(): Map<String, Observable<*>> = opMap


    /**
     * Start a new operation if needed and return a corresponding observable.
     * If an operation with the same name has been started and is not done yet, still
     * return a corresponding observable. It is a responsibility of client to
     * trigger the operation.
     *
     * Each subsequent subscription to the observable uses the same, fresh snapshot of operation result.
     * The list of operations can be retrieve by calling opMap method.
     * @param operationName is the name of the operation, must not be null.
     * @param callbackOperationRunner is to run the operation
     * @return The observable of an operation. Note that it is not triggered at this point.
     */
    fun <T : Any> executeOnce(operationName: String, callbackOperationRunner: CallbackOperationRunner<T>): Observable<T> {
        // getOrPut on a ConcurrentMap uses putIfAbsent, so racing callers may each build an
        // observable, but all receive the stored one.
        var operationObservable = opMap.getOrPut(operationName) {
            Observable.create(ObservableOnSubscribeImpl(callbackOperationRunner, operationName, opMap))
                    .replay()
                    .autoConnect() // Use replay and autoConnect to retrieve result after operation complete
        }

        // This cast is unchecked, so callers sharing an operation name must use the same T.
        return operationObservable as Observable<T>
    }
}
