/*
 * Follows problem reports from the report form, through WorkManager, to the backend. The form is
 * opened from the dashboard drawer or directly, and a report is submitted through the form's
 * submit menu action. Reports are then tracked as work tagged with SubmitIssueWorker's class name.
 * The main test checks the recorded issue, the uploaded zip of logs, the notification posted
 * afterwards, and the foreground service that WorkManager starts. The other tests cover an empty
 * report, a refused upload left waiting to retry, and a device failure report that a later
 * resolution closes.
 */
package com.jalvavo.officer

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ServiceInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.foreground.SystemForegroundService
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalvavo.common.applicationResources
import com.jalvavo.common.feedback.SubmitIssueActivity
import com.jalvavo.common.workers.IssueType
import com.jalvavo.common.workers.ReportSuccessfulIssueResolutionWorker
import com.jalvavo.common.workers.SubmitIssueWorker
import java.io.ByteArrayInputStream
import java.util.zip.ZipInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ReportProblemTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The work records tagged with SubmitIssueWorker's class name; each accepted report adds one.
     */
    private fun reports() = WorkManager.getInstance(app).getWorkInfosByTag(SubmitIssueWorker::class.java.name).get()

    /**
     * Fills the description field and then picks the submit menu action, as a tap on the toolbar
     * button would.
     */
    private fun SubmitIssueActivity.submit(text: String) {
        findViewById<TextInputEditText>(R.id.textEdit).setText(text)
        onOptionsItemSelected(RoboMenuItem(R.id.action_submit))
    }

    /**
     * Signs in, selects the drawer item on the dashboard, and builds the form from the intent the
     * dashboard started. This gives the form the same extras a real tap would.
     */
    private fun reportScreen(): SubmitIssueActivity {
        val dashboard = Robolectric.buildActivity(OfficerDashboardActivity::class.java, signIn()).setup().get()
        dashboard.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_report_issue, 0)
        return Robolectric.buildActivity(SubmitIssueActivity::class.java, dashboard.nextStarted()).setup().get()
    }

    @Test
    fun aProblemReportedFromTheDrawerReachesTheBackendWithTheLogsInTheForeground() {
        val screen = reportScreen()
        screen.submit("The map stays blank")
        // The confirmation dialog appears asynchronously. Confirming it must finish the form.
        waitUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(screen.getString(R.string.issue_will_be_submitted), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { screen.isFinishing }

        // The upload runs as background work, so the test allows a longer wait here.
        waitUntil(60) { backend.received("issue").isNotEmpty() }
        val issue = backend.received("issue").single()
        // All four fields are compared in a single list, so one failure reports every mismatch at
        // once.
        assertEquals(listOf("off-100", "Officer", "The map stays blank", "UserIssue"), listOf("identifier", "partyType", "notes", "issueType").map { issue[it].asString })
        val logs = issue["attachedLogsS3Key"].asString
        // The issue's logs key is the only object uploaded, so the issue points at the file that
        // was actually stored.
        assertEquals(listOf(logs), backend.received("s3").map { it["key"].asString })
        ZipInputStream(ByteArrayInputStream(backend.`object`(logs))).use { zip ->
            assertTrue(zip.nextEntry!!.name.matches(Regex("log-[0-9.]+-[0-9]+\\.txt")))
            assertTrue("I/submitIssue: User provided issue description The map stays blank" in zip.readBytes().toString(Charsets.UTF_8).lines())
        }
        val manager = app.getSystemService(NotificationManager::class.java)
        // The result notification is looked up by its fixed id, and its title must be
        // issue_submitted.
        waitUntil { shadowOf(manager).getNotification(9121) != null }
        assertEquals(app.getString(R.string.issue_submitted), shadowOf(manager).getNotification(9121).extras.getString("android.title"))

        // The first service the app asked to start is WorkManager's foreground service. Its
        // resolved manifest entry must declare the data sync foreground type.
        val foreground = shadowOf(app).nextStartedService
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, app.packageManager.resolveService(foreground, 0)!!.serviceInfo.foregroundServiceType)
        // Starting the service with that saved intent makes it post its foreground notification,
        // whose title must match data_sync_notification_title.
        val service = Robolectric.buildService(SystemForegroundService::class.java, foreground).create().startCommand(0, 1).get()
        assertEquals(app.getString(R.string.data_sync_notification_title), shadowOf(service).lastForegroundNotification.extras.getString("android.title"))
    }

    @Test
    fun anEmptyReportIsRefusedAndAWrittenOneClearsTheError() {
        val screen = Robolectric.buildActivity(SubmitIssueActivity::class.java, Intent(app, SubmitIssueActivity::class.java)).setup().get()
        val field = screen.findViewById<TextInputLayout>(R.id.textInputLayout)
        // Whitespace alone counts as empty: the field shows value_required, no work is queued, and
        // the form stays open.
        screen.submit("  ")
        assertEquals(screen.getString(R.string.value_required), field.error)
        assertTrue(reports().isEmpty())
        assertFalse(screen.isFinishing)

        // A written description clears the error and queues exactly one report.
        screen.submit("Check-ins do not load")
        assertNull(field.error)
        assertEquals(1, reports().size)
    }

    @Test
    fun aFailedUploadIsRetried() {
        val screen = reportScreen()
        // The backend is told to refuse before the report is submitted, so the upload fails.
        backend.refuse(true)
        screen.submit("The map stays blank")

        // After one failed run the work is back in ENQUEUED with a run count of one, which means
        // it is waiting to retry rather than marked failed.
        waitUntil(60) { reports().single().runAttemptCount == 1 && reports().single().state == WorkInfo.State.ENQUEUED }
    }

    @Test
    fun aResolvedDeviceFailureIsReportedAndClosesItsIssue() {
        Robolectric.buildActivity(OfficerDashboardActivity::class.java, signIn()).setup()
        // The entity id must be known before a report is scheduled directly, without going through
        // the form.
        waitUntil { applicationResources().entityId() != null }
        // Schedules a DeviceFailure report under the key "location".
        SubmitIssueWorker.schedule("Location stopped", IssueType.DeviceFailure, "location", false)
        waitUntil(60) { backend.received("issue").isNotEmpty() }

        // A resolution scheduled with the same key closes that same issue, which the test sees as
        // closedAt on the single recorded issue.
        ReportSuccessfulIssueResolutionWorker.schedule("location")
        waitUntil { backend.received("issue").single().has("closedAt") }
    }
}
