/*
 * Tests the timeline screen of a case, which loads one day of events at a time through
 * EventFilterFunction. Each test reaches the screen as the app does, through the case screen's
 * menu, and most start from yesterdaysTimeline, which steps one day back after the first loads
 * settle. The tests drive the day arrows, the tabs, the search field and a tap on a check-in. Row
 * titles are read after forcing a layout, and the recorded load requests show the case and time
 * window asked for on each day.
 */
package com.jalvavo.officer

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jalvavo.officer.timeline.TimelineActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TimelineTest : CaseTest() {

    /**
     * Yesterday's row titles, newest first.
     */
    private val yesterday = listOf("Battery low", "Left Work", "Office visit", "Location update", "Check-in", "Entered Work")

    /**
     * Opens the case screen and picks its timeline item, then returns the intent that was started,
     * so the timeline gets the same extras.
     */
    private fun timelineIntent(participant: String): Intent {
        val case = Robolectric.buildActivity(ParoleActivity::class.java, openCase(participant)).setup().get()
        case.onOptionsItemSelected(RoboMenuItem(R.id.action_timeline))
        return case.nextStarted()
    }

    private fun TimelineActivity.titles(): List<String> {
        val list = findViewById<RecyclerView>(R.id.timelineList)
        // Measuring and laying out the list at a fixed 1000 by 5000 size makes the RecyclerView
        // bind rows without a real window. Only rows that fit in that height are returned.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title_text).text.toString() }
    }

    /**
     * The request bodies of the recorded EventFilterFunction calls, in order.
     */
    private fun dayLoads() = backend.received("lambda").filter { it["function"].asString == "EventFilterFunction" }.map { it["request"].asJsonObject }

    /**
     * The timeline of the participant's case, moved to yesterday once both of today's loads (at
     * creation and at start) have landed, as either would show today over yesterday.
     */
    private fun yesterdaysTimeline(): TimelineActivity {
        val timeline = Robolectric.buildActivity(TimelineActivity::class.java, timelineIntent("Alex James Morgan")).setup().get()
        // Today is settled once both loads are recorded, the spinner is hidden, and the single row
        // for today is shown.
        waitUntil { dayLoads().size == 2 && timeline.findViewById<View>(R.id.toolbarProgressBar).visibility != View.VISIBLE && timeline.titles() == listOf("Check-in now") }
        // Waits a further second of wall-clock time before moving back a day.
        val settled = System.currentTimeMillis() + 1000
        waitUntil { System.currentTimeMillis() > settled }
        timeline.onOptionsItemSelected(RoboMenuItem(R.id.action_previous))
        waitUntil { timeline.titles() == yesterday }
        return timeline
    }

    @Test
    fun eachDayShowsItsEventsNewestFirstEachInItsTypesRowAndTheArrowsMoveBetweenDays() {
        val timeline = yesterdaysTimeline()
        val earlierDays = listOf(
            listOf("Location: network only", "Check-in now", "Exclusion zone violation", "Location received", "Check-in"),
            listOf("Inclusion zone violation", "Not relocated", "Court date attended", "Missed check-in", "Phone started"),
            listOf("Notification sound turned off", "Notifications turned off", "Location request missed", "Counseling session", "Check-in"))
        // Each press of previous must show the next earlier day, two, three and then four days
        // before today.
        for (day in earlierDays) {
            timeline.onOptionsItemSelected(RoboMenuItem(R.id.action_previous))
            waitUntil { timeline.titles() == day }
        }
        // Next returns to three days ago.
        timeline.onOptionsItemSelected(RoboMenuItem(R.id.action_next))
        waitUntil { timeline.titles() == earlierDays[1] }

        val windows = dayLoads()
        // Every load filters only on this case's id.
        assertTrue(windows.all { it["filterCriteria"].toString() == """[{"field":"caseId","value":"case-1001"}]""" })
        // The last three loads are for three days ago, four days ago and three days ago again;
        // their window starts are compared as numbers.
        val (threeDaysAgo, fourDaysAgo, backToThree) = windows.takeLast(3).map { it["timeWindow"].asJsonObject["start"].asDouble }
        // The four-day start must be 86400 earlier, within a tolerance of 3600.
        assertEquals(threeDaysAgo - 86400, fourDaysAgo, 3600.0)
        // Going back to a day asks for exactly the same start as before.
        assertEquals(threeDaysAgo, backToThree, 0.0)
    }

    @Test
    fun theTabsAndTheSearchNarrowTheDay() {
        val timeline = yesterdaysTimeline()
        val tabs = timeline.findViewById<TabLayout>(R.id.tabs)
        // The second tab narrows the day to the two Work rows, and the third narrows it to the
        // check-in.
        tabs.getTabAt(1)!!.select()
        waitUntil { timeline.titles() == listOf("Left Work", "Entered Work") }
        tabs.getTabAt(2)!!.select()
        waitUntil { timeline.titles() == listOf("Check-in") }

        // The first tab is reselected before searching, so the query is applied to all of the
        // day's rows.
        tabs.getTabAt(0)!!.select()
        val search = timeline.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("dock street", false)
        waitUntil { timeline.titles() == listOf("Location update", "Check-in") }
    }

    @Test
    fun tappingACheckInOpensItsMapAndPhotoPages() {
        val timeline = yesterdaysTimeline()
        val list = timeline.findViewById<RecyclerView>(R.id.timelineList)
        // The row index comes from the expected title order, which matches the child order because
        // titles() has already laid out every row.
        list.getChildAt(yesterday.indexOf("Check-in")).performClick()
        waitUntil { timeline.supportFragmentManager.findFragmentByTag("CheckInDetailsDialog") != null }
        val details = (timeline.supportFragmentManager.findFragmentByTag("CheckInDetailsDialog") as DialogFragment).dialog!!.window!!.decorView
        // The address fills in asynchronously, and the safe calls keep the wait going until the
        // view exists.
        waitUntil { details.findViewById<TextView>(R.id.address_text)?.text?.isNotEmpty() == true }
        assertEquals("2500 Dock Street, Lakeport IL, 60616", details.findViewById<TextView>(R.id.address_text).text.toString())

        // The image menu action moves the pager to its second page, the photo page.
        details.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_image, 0)
        assertEquals(1, details.findViewById<ViewPager>(R.id.pager).currentItem)
        assertEquals("Face match confidence: 94.1%", details.findViewById<TextView>(R.id.scoreText).text.toString())
        val placeholder = BitmapFactory.decodeResource(timeline.resources, R.drawable.profile_placeholder)
        val photo = details.findViewById<ImageView>(R.id.checkInImage)
        // The photo is loaded asynchronously and must replace the placeholder bitmap.
        waitUntil { !(photo.drawable as BitmapDrawable).bitmap.sameAs(placeholder) }
    }

    @Test
    fun aFailedLoadShowsItsError() {
        val intent = timelineIntent("Alex James Morgan")
        // The backend refuses before the screen is built, so the very first load fails.
        backend.refuse(true)
        val timeline = Robolectric.buildActivity(TimelineActivity::class.java, intent).setup().get()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.texts().contains(timeline.getString(R.string.failed_to_load_timeline)))
        // After the failure the spinner is gone, not left running.
        assertEquals(View.GONE, timeline.findViewById<View>(R.id.toolbarProgressBar).visibility)
    }
}
