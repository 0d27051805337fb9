/*
 * Adapts a callback-based operation to RxJava: each subscription starts the runner, turns success
 * into one item followed by completion and failure into an error, then removes the operation's
 * name from the shared map so the next request under that name creates a new observable.
 */
package com.jalvavo.common.utils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class ObservableOnSubscribeImpl<T : Any>(val callbackOperationRunner: CallbackOperationRunner<T>, private val operationName: String, private val opMap: MutableMap<String, Observable<*>>): ObservableOnSubscribe<T> {
    override fun subscribe(emitter: ObservableEmitter<T>) {
        TrackerLog.d(OnlyOneConcurrentOperation.TAG, "Starting a new operation " + operationName)
        this.callbackOperationRunner.run(object: OperationCallback<T> {
            override fun onSuccess(value: T) {
                TrackerLog.d(OnlyOneConcurrentOperation.TAG, "Completed operation successfully: " + operationName)
                emitter.onNext(value)
                emitter.onComplete()
                // Removal comes after emitting, so subscribers already attached receive the result
                // first.
                complete()
            }

            override fun onFailure(throwable: Throwable) {
                TrackerLog.e(OnlyOneConcurrentOperation.TAG, "Completed operation with failure " + operationName, throwable)
                emitter.onError(throwable)
                complete()
            }

        })
    }

    private fun complete() {
        opMap.remove(operationName)
    }
}
