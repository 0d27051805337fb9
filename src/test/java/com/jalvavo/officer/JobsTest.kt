/*
 * Robolectric tests of the jobs screen opened from a case's options menu. open builds the case
 * screen for a participant, selects the jobs item and launches JobsActivity from the intent that
 * was started. tabs() reads the pager's tab titles and jobLoads() collects the
 * ParticipantJobsByCaseFunction request bodies. Together they check one job page, its address and
 * schedule, a refresh that loads again, and a case with no jobs.
 */
package com.jalvavo.officer

import android.view.View
import android.widget.TableLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class JobsTest : CaseTest() {

    private fun open(participant: String): JobsActivity {
        val case = Robolectric.buildActivity(ParoleActivity::class.java, openCase(participant)).setup().get()
        case.onOptionsItemSelected(RoboMenuItem(R.id.action_jobs))
        return Robolectric.buildActivity(JobsActivity::class.java, case.nextStarted()).setup().get()
    }

    private fun JobsActivity.tabs() = findViewById<TabLayout>(R.id.tab_layout).let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } }

    private fun jobLoads() = backend.received("lambda").filter { it["function"].asString == "ParticipantJobsByCaseFunction" }.map { it["request"].asJsonObject }

    @Test
    fun theCasesActiveTrackedJobsShowAsPagesAndRefreshLoadsThemAgain() {
        val jobs = open("Alex James Morgan")
        waitUntil { jobs.tabs().isNotEmpty() }
        assertEquals(listOf("Harbor Freight Logistics"), jobs.tabs())
        // The first pager child is the page of the only job.
        val page = jobs.findViewById<ViewPager>(R.id.jobs_pager).getChildAt(0)
        assertEquals("2500 Dock Street, Lakeport IL, 60616", page.findViewById<TextView>(R.id.job_address).text.toString())
        // The schedule table holds the working days followed by the hours.
        assertEquals(listOf("M, T, W, TH, F", "07:30 AM - 04:30 PM"), page.findViewById<TableLayout>(R.id.tableLayout).texts())
        // single() also asserts that exactly one load has happened so far.
        assertEquals("case-1001", jobLoads().single()["caseId"].asString)

        jobs.onOptionsItemSelected(RoboMenuItem(R.id.action_refresh))
        // The test waits for a second load and for the toolbar progress to hide, so the tabs are
        // read after the refresh.
        waitUntil { jobLoads().size == 2 && jobs.findViewById<View>(R.id.toolbarProgressBar).visibility != View.VISIBLE }
        assertEquals(listOf("Harbor Freight Logistics"), jobs.tabs())
    }

    @Test
    fun aCaseWithoutJobsSaysSo() {
        val jobs = open("Chris Patel")
        // A case with no jobs shows the no-data view and creates no tabs.
        waitUntil { jobs.findViewById<View>(R.id.no_data).visibility == View.VISIBLE }
        assertEquals(listOf<String>(), jobs.tabs())
    }
}
