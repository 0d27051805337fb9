package com.jalvavo.officer.timeline

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jalvavo.common.utils.objectMapper
import com.jalvavo.model.Event

const val EXTRA_EVENT = "event"

/**
 * Reflection creates T, so it needs a public no-argument constructor.
 */
inline fun <reified T : Fragment> newFragmentInstance(event: Event): T {
    return T::class.java.newInstance().apply {
        // Pass the event as JSON in the fragment arguments.
        val args = Bundle()
        args.putString(EXTRA_EVENT, objectMapper().toJson(event))
        arguments = args
    }
}
