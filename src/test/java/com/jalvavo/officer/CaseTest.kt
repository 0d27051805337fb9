package com.jalvavo.officer

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric

/** Tests of the screens of one case, which the officer opens from the dashboard. */
abstract class CaseTest : BackendTest() {

    private val signedIn by lazy { signIn() }

    /** Taps the participant's case on the dashboard of the signed-in officer; returns the intent that opens it. */
    fun openCase(participant: String): Intent {
        val dashboard = Robolectric.buildActivity(OfficerDashboardActivity::class.java, signedIn).setup().get()
        val list = dashboard.findViewById<RecyclerView>(R.id.listView)
        waitUntil { list.adapter!!.itemCount > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.parole_name_text_view).text.toString() == participant }
            .performClick()
        return dashboard.nextStarted()
    }

    /** The texts the view shows, in order. */
    fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
