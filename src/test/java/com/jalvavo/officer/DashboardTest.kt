/*
 * Robolectric tests of the officer dashboard after sign-in. They cover the case list and its sort
 * order, filtering by risk tab, opening a case, the navigation drawer, refreshing, a failed reload
 * over cached cases and the low-storage popup. rows() forces a RecyclerView layout so the name
 * views can be read. searches() counts the SearchCasesFunction calls the backend received, so a
 * test can tell when a new load has happened.
 */
package com.jalvavo.officer

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.jalvavo.common.feedback.SubmitIssueActivity
import com.jalvavo.common.ui.LowStoragePopup
import com.jalvavo.model.Parole
import com.jalvavo.officer.chat.ChatListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DashboardTest : BackendTest() {

    /**
     * Expected order of the full list, sorted on the last word of each name, so a middle name does
     * not affect the position.
     */
    private val byLastName = listOf("Jordan Blake", "Taylor Brooks", "Alex James Morgan", "Jamie Ortiz", "Chris Patel", "Sam Rivera")

    private fun open(intent: Intent) = Robolectric.buildActivity(OfficerDashboardActivity::class.java, intent).setup().get()

    /**
     * A RecyclerView binds no item views until it is measured and laid out. Only the items that
     * fit in the 5000-pixel height are returned.
     */
    private fun OfficerDashboardActivity.rows(): List<TextView> {
        val list = findViewById<RecyclerView>(R.id.listView)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById(R.id.parole_name_text_view) }
    }

    private fun OfficerDashboardActivity.names() = rows().map { it.text.toString() }

    private fun searches() = backend.received("lambda").count { it["function"].asString == "SearchCasesFunction" }

    @Test
    fun theCasesLoadSortedTheTabsFilterThemByRiskAndATapOpensTheCase() {
        val dashboard = open(signIn())
        waitUntil { dashboard.names().isNotEmpty() }
        assertEquals(byLastName, dashboard.names())

        // The tab is chosen by the enum's ordinal, so the tab order must match the declaration
        // order of RiskLevelTab.
        dashboard.findViewById<TabLayout>(R.id.tabs).getTabAt(RiskLevelTab.Medium.ordinal)!!.select()
        assertEquals(listOf("Chris Patel", "Sam Rivera"), dashboard.names())

        (dashboard.rows()[1].parent as android.view.View).let { row -> generateSequence(row) { it.parent as? android.view.View }.last { it.parent is RecyclerView }.performClick() }
        val opened = dashboard.nextStarted()
        assertEquals(ParoleActivity::class.java.name, opened.component!!.className)
        // The opened intent carries the chosen case as a serializable Parole under the "Parole"
        // key.
        assertEquals("case-1004", (opened.getSerializableExtra("Parole") as Parole).id)
    }

    @Test
    fun theDrawerShowsTheOfficerAndItsItemsReachTheirScreens() {
        val dashboard = open(signIn())
        // The drawer header is filled after setup, so the test waits for the officer's name before
        // checking the other header fields.
        waitUntil { dashboard.findViewById<TextView>(R.id.nav_title).text.toString() == "Dana Whitfield" }
        assertEquals("dana.whitfield@metro-probation.example", dashboard.findViewById<TextView>(R.id.nav_subTitle).text.toString())
        assertEquals(dashboard.getString(R.string.nav_footer_version, "1.0"), dashboard.findViewById<TextView>(R.id.app_version_text).text.toString())

        val menu = dashboard.findViewById<NavigationView>(R.id.nav_view).menu
        menu.performIdentifierAction(R.id.nav_paroles, 0)
        // The item for cases belongs to the current screen, so selecting it starts no activity.
        assertNull(shadowOf(dashboard).peekNextStartedActivity())
        menu.performIdentifierAction(R.id.nav_chat, 0)
        val chat = dashboard.nextStarted()
        assertEquals(ChatListActivity::class.java.name, chat.component!!.className)
        assertNotNull(chat.getSerializableExtra("CurrentOfficer"))
        menu.performIdentifierAction(R.id.nav_report_issue, 0)
        assertEquals(SubmitIssueActivity::class.java.name, dashboard.nextStarted().component!!.className)
    }

    @Test
    fun theRefreshItemLoadsTheCasesAgain() {
        val dashboard = open(signIn())
        waitUntil { dashboard.names().isNotEmpty() }
        // This count is the baseline for the refresh below.
        val searched = searches()

        dashboard.onOptionsItemSelected(RoboMenuItem(R.id.action_refresh))
        // The test waits for exactly one more search and for the progress view to hide, so the
        // names are read after the reload has finished.
        waitUntil { searches() == searched + 1 && dashboard.findViewById<android.view.View>(R.id.main_progress).visibility != android.view.View.VISIBLE }
        assertEquals(byLastName, dashboard.names())
    }

    @Test
    fun aFailedLoadShowsItsErrorOverTheCachedCases() {
        val signedIn = signIn()
        val first = open(signedIn)
        waitUntil { first.names().isNotEmpty() }
        // The first open has loaded the cases. Every backend call after this point is refused.
        backend.refuse(true)

        val dashboard = open(signedIn)
        // Checked straight after setup, before any wait. The list already shows the earlier cases
        // and still shows them after the failure toast.
        assertEquals(byLastName, dashboard.names())
        waitUntil { ShadowToast.getTextOfLatestToast() == dashboard.getString(R.string.failed_to_load_officer_dashboard) }
        assertEquals(byLastName, dashboard.names())
    }

    @Test
    fun theLowStorageIntentShowsItsPopup() {
        // The low-storage flag is added as an intent extra. The popup is found by its fragment
        // tag.
        val dashboard = open(signIn().putExtra(NotificationID.LOW_STORAGE.intentFlag, true))
        waitUntil { dashboard.supportFragmentManager.findFragmentByTag("LOW_STORAGE") is LowStoragePopup }
    }
}
