/*
 * Checks the visits timeline of a participant's case. visitsIntent opens the case screen, picks
 * its visits menu item and captures the intent that item starts, and each test builds
 * VisitsActivity from that intent. rows forces the RecyclerView through a layout pass so its
 * children exist, and titles and loaded read those rows and the toolbar progress bar. The tests
 * compare a day's row order, the day requests sent to RouteAndEventsForDayLoaderFunction, the
 * coordinates selected on tap, the map's full-screen toggle, and the dialog shown when the backend
 * refuses.
 */
package com.jalvavo.officer

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.jalvavo.model.Coordinates
import com.jalvavo.officer.timeline.VisitsActivity
import com.jalvavo.officer.timeline.VisitsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class VisitsTest : CaseTest() {

    private fun visitsIntent(participant: String): Intent {
        val case = Robolectric.buildActivity(ParoleActivity::class.java, openCase(participant)).setup().get()
        case.onOptionsItemSelected(RoboMenuItem(R.id.action_visits))
        return case.nextStarted()
    }

    private fun VisitsActivity.rows(): List<View> {
        val list = findViewById<RecyclerView>(R.id.visitsList)
        // Without a measure and layout pass the RecyclerView has no child views; the 1000 by 5000
        // bounds leave room for the rows these tests read.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun VisitsActivity.titles() = rows().map { it.findViewById<TextView>(R.id.title_text).text.toString() }

    /**
     * A load counts as finished once the toolbar progress bar is no longer VISIBLE.
     */
    private fun VisitsActivity.loaded() = findViewById<View>(R.id.toolbarProgressBar).visibility != View.VISIBLE

    /** The visits of the participant's case, moved to yesterday. */
    private fun yesterdaysVisits(participant: String): VisitsActivity {
        val visits = Robolectric.buildActivity(VisitsActivity::class.java, visitsIntent(participant)).setup().get()
        // Each wait lets one day's load finish before the next step: the first is today's, the
        // second yesterday's.
        waitUntil { visits.loaded() }
        visits.onOptionsItemSelected(RoboMenuItem(R.id.action_previous))
        waitUntil { visits.loaded() }
        return visits
    }

    @Test
    fun aDaysRouteAndStopsShowInTimeOrderAndTheArrowsMoveBetweenDays() {
        val visits = yesterdaysVisits("Alex James Morgan")
        assertEquals(listOf("Driving", "Visit", "Check-in", "Office visit", "Driving", "Visit", "Battery low"), visits.titles())
        assertEquals("2500 Dock Street, Lakeport IL, 60616", visits.rows()[1].findViewById<TextView>(R.id.subTitle_text).text.toString())
        visits.onOptionsItemSelected(RoboMenuItem(R.id.action_next))
        waitUntil { visits.loaded() }
        assertEquals(listOf("Check-in now"), visits.titles())

        val days = backend.received("lambda").filter { it["function"].asString == "RouteAndEventsForDayLoaderFunction" }.map { it["request"].asJsonObject }
        assertTrue(days.all { it["caseId"].asString == "case-1001" })
        // Three day loads in order: today on opening, yesterday after previous, and today again
        // after next, compared as LocalDate.toString strings.
        assertEquals(listOf(LocalDate.now(), LocalDate.now().minusDays(1), LocalDate.now()).map { it.toString() }, days.map { it["date"].asString })
    }

    @Test
    fun anEventAtTheStartOfAVisitComesBeforeIt() {
        val visits = yesterdaysVisits("Jordan Blake")
        assertEquals(listOf("Check-in", "Driving", "Exclusion zone violation", "Visit"), visits.titles())
    }

    @Test
    fun tappingAStopFocusesItAndTheZoomTogglesFullScreen() {
        val visits = yesterdaysVisits("Alex James Morgan")
        val model = ViewModelProvider(visits).get(VisitsViewModel::class.java)
        visits.rows()[1].performClick()
        // Tapping a stop selects its one coordinate, tapping the first Driving row selects its
        // five route points, and the last row, Battery low, selects none.
        assertEquals(listOf(Coordinates(41.846, -87.6205)), model.selectedCoordinates.value)
        visits.rows()[0].performClick()
        assertEquals(5, model.selectedCoordinates.value!!.size)
        visits.rows()[6].performClick()
        assertEquals(listOf<Coordinates>(), model.selectedCoordinates.value)

        visits.findViewById<View>(R.id.zoom).performClick()
        // Full screen hides the list and ties the map's bottom to the parent layout; the second
        // tap shows the list and puts the map back above the guideline.
        assertEquals(View.INVISIBLE, visits.findViewById<View>(R.id.visitsList).visibility)
        assertEquals(R.id.constraintLayout, (visits.findViewById<View>(R.id.map).layoutParams as ConstraintLayout.LayoutParams).bottomToBottom)
        visits.findViewById<View>(R.id.zoom).performClick()
        assertEquals(View.VISIBLE, visits.findViewById<View>(R.id.visitsList).visibility)
        assertEquals(R.id.guideline, (visits.findViewById<View>(R.id.map).layoutParams as ConstraintLayout.LayoutParams).bottomToTop)
    }

    @Test
    fun aFailedLoadShowsItsErrorInsteadOfEndingTheApp() {
        val intent = visitsIntent("Alex James Morgan")
        // The refusal comes after the intent is captured, so the case screen loads normally and
        // only the visits load fails.
        backend.refuse(true)
        val visits = Robolectric.buildActivity(VisitsActivity::class.java, intent).setup().get()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.texts().contains(visits.getString(R.string.failed_to_load_visits)))
        // The error is shown in a dialog while the activity stays open.
        assertFalse(visits.isFinishing)
    }
}
