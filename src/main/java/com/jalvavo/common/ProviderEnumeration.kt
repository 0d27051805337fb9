/*
 * Enumerates values built lazily from a sequence of factories and publishes each built value to
 * listeners. A factory runs only when nextElement asks for its value, and the result is pushed
 * into a replay subject that close completes.
 */
package com.jalvavo.common

import io.reactivex.subjects.ReplaySubject
import java.io.Closeable
import java.util.Enumeration

class ProviderEnumeration<T : Any>(factories: Sequence<() -> T>) : Enumeration<T>, Closeable {

    interface ProviderEnumerationListener<in T> {
        fun onResourceCreated(res: T)
    }

    private val subject: ReplaySubject<T> = ReplaySubject.create()
    private val iterator = factories.iterator()

    override fun hasMoreElements(): Boolean = iterator.hasNext()

    /**
     * Invokes the next factory, so each call creates a new resource. Calling it past the end
     * throws NoSuchElementException from the iterator.
     */
    override fun nextElement(): T =
            iterator.next()()
                    .also { subject.onNext(it) }

    fun addListener(listener: ProviderEnumerationListener<T>) {
        // Because the subject replays, a listener added late still receives every value created
        // before it subscribed.
        subject.subscribe { listener.onResourceCreated(it) }
    }

    override fun close() {
        subject.onComplete()
    }
}
