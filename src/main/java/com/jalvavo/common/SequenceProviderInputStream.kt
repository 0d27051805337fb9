package com.jalvavo.common

import java.io.InputStream
import java.io.SequenceInputStream

/**
 * A SequenceProviderInputStream enables the creation of an InputStream from sub-streams given by a [ProviderEnumeration].
 * A [ProviderEnumeration] lazily creates sub-streams; every sub-stream created is closed when this stream is closed.
 */
class SequenceProviderInputStream(private val e: ProviderEnumeration<out InputStream>) : SequenceInputStream(e), ProviderEnumeration.ProviderEnumerationListener<InputStream> {


    /**
     * Sub-streams in creation order. Stays null until the first one is created.
     */
    private var streams:MutableList<InputStream>? = null

    init {
        e.addListener(this)
    }

    override fun close() {
        // Each close failure is swallowed so the remaining sub-streams still get closed. Then the
        // enumeration completes its listeners.
        streams?.forEach { runCatching { it.close() } }
        e.close()
    }

    override fun onResourceCreated(res: InputStream) {
        streams = (streams ?: mutableListOf()).also { it.add(res) }
    }
}
