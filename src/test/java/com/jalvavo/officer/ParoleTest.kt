/*
 * Drives the case screen under Robolectric against the test backend and checks what it shows and
 * which requests it sends. Each test builds ParoleActivity from a case intent made by openCase,
 * waits for asynchronous loads with waitUntil, and then reads views, started intents or the
 * backend's record of calls. The helpers below wrap the speed dial and the recorded lambda calls,
 * so tests compare action ids and request bodies instead of widget internals. The rotation check
 * depends on the recorded calls surviving the rebuilt screen, which is why the call count is read
 * again after recreate().
 */
package com.jalvavo.officer

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.jalvavo.model.Parole
import com.jalvavo.model.TrackingPhone
import com.jalvavo.officer.timeline.TimelineActivity
import com.jalvavo.officer.timeline.VisitsActivity
import com.leinardi.android.speeddial.FabWithLabelView
import com.leinardi.android.speeddial.SpeedDialView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class ParoleTest : CaseTest() {

    /**
     * setup() takes the activity through its whole start-up lifecycle, so its views exist and it
     * is resumed before any test touches it.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(ParoleActivity::class.java, intent).setup().get()

    /**
     * This overload takes a participant's name, which openCase turns into the intent the screen
     * expects.
     */
    private fun open(participant: String) = open(openCase(participant))

    /**
     * The dial is looked up again on each access, so it always comes from the screen's current
     * view tree.
     */
    private val ParoleActivity.speedDial get() = findViewById<SpeedDialView>(R.id.fab_button)

    /**
     * The dial's action item ids, in the dial's own order; an empty list means it offers no
     * requests.
     */
    private fun ParoleActivity.offered() = speedDial.actionItems.map { it.id }

    /** Opens the speed dial and taps its action. */
    private fun ParoleActivity.select(action: Int) {
        // The main button is clicked first to open the dial. The open dial's labelled children are
        // then searched for the item with the requested id, and first() throws when none matches,
        // so asking for an action the dial lacks fails the test.
        speedDial.mainFab.performClick()
        (0 until speedDial.childCount).map { speedDial.getChildAt(it) }.filterIsInstance<FabWithLabelView>()
            .first { it.speedDialActionItem.id == action }.fab.performClick()
    }

    /**
     * True when some text in the window's view tree equals the given string resource; this is how
     * the sent and failed messages are detected.
     */
    private fun ParoleActivity.shows(text: Int) = window.decorView.texts().contains(getString(text))

    /**
     * The request bodies of the lambda calls the backend recorded for one function name, in
     * recorded order.
     */
    private fun lambdaCalls(function: String) = backend.received("lambda").filter { it["function"].asString == function }.map { it["request"].asJsonObject }

    @Test
    fun theCaseShowsItsParticipantPolicyPictureAndLastCheckInAlsoAfterARotation() {
        val controller = Robolectric.buildActivity(ParoleActivity::class.java, openCase("Alex James Morgan")).setup()
        var case = controller.get()
        // Waits for two separate asynchronous results: the last check-in view turning visible, and
        // the picture being replaced by a bitmap 96 pixels wide.
        waitUntil { case.findViewById<View>(R.id.lastCheckIn).visibility == View.VISIBLE && (case.findViewById<ImageView>(R.id.offenderImage).drawable as BitmapDrawable).bitmap.width == 96 }

        assertEquals("Alex James Morgan", case.findViewById<TextView>(R.id.offenderName).text.toString())
        assertEquals("Low risk", case.findViewById<TextView>(R.id.risk_level_value).text.toString())
        assertEquals(case.getColor(R.color.low_risk), case.findViewById<TextView>(R.id.risk_level_value).currentTextColor)
        assertEquals("+15550102001", case.findViewById<TextView>(R.id.phone_text).text.toString())
        val home = "318 Maple Court, Lakeport IL, 60622"
        assertEquals(home, case.findViewById<TextView>(R.id.home_address_text).text.toString())
        val policy = case.findViewById<TableLayout>(R.id.policy_table)
        // Each policy row is read as a list of its texts, so one expected row holds days, time
        // window and a count.
        assertEquals(listOf(listOf("M, W, F", "9:00 AM - 11:00 AM", "2")), (0 until policy.childCount).map { (policy.getChildAt(it) as TableRow).texts() })
        assertEquals(home, case.findViewById<TextView>(R.id.lastCheckIn).text.toString())
        // single() also asserts that the last event was asked for exactly once, for this case, and
        // with a limit of one.
        val asked = lambdaCalls("LoadLastEventsByTypeFunction").single()
        assertEquals("case-1001", asked["caseId"].asString)
        assertEquals(1, asked["limit"].asInt)
        val picture = backend.`object`("images/p-2001.png")
        // sameAs compares pixels, so the screen must show exactly the stored image once it is
        // decoded.
        assertTrue(BitmapFactory.decodeByteArray(picture, 0, picture.size).sameAs((case.findViewById<ImageView>(R.id.offenderImage).drawable as BitmapDrawable).bitmap))

        // recreate() rebuilds the activity the way a configuration change does, and the new
        // instance must show the check-in again.
        case = controller.recreate().get()
        assertEquals(home, case.findViewById<TextView>(R.id.lastCheckIn).text.toString())
        assertEquals(View.VISIBLE, case.findViewById<View>(R.id.lastCheckIn).visibility)
        // The count stays at one, so the rebuilt screen shows the check-in without asking the
        // backend again.
        assertEquals(1, lambdaCalls("LoadLastEventsByTypeFunction").size)
    }

    @Test
    fun theSpeedDialOffersRequestsOnlyForAParticipantWithAPhoneWhoIsNotLowRisk() {
        // A participant with a phone who is not low risk gets three actions in this order: call,
        // check-in and locate.
        assertEquals(listOf(R.id.call_button, R.id.checkin_now_button, R.id.locate_now_button), open("Chris Patel").offered())
        assertEquals(listOf<Int>(), open("Taylor Brooks").offered())
        val lowRisk = open("Alex James Morgan")
        assertEquals(listOf<Int>(), lowRisk.offered())

        // With no actions on the dial, tapping the main button dials the participant's number
        // directly.
        lowRisk.speedDial.mainFab.performClick()
        val dial = lowRisk.nextStarted()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel", dial.data!!.scheme)
        assertEquals("+15550102001", dial.data!!.schemeSpecificPart)
        // Tapping the phone row starts the same dial intent.
        lowRisk.findViewById<View>(R.id.phone_container).performClick()
        assertEquals("+15550102001", lowRisk.nextStarted().data!!.schemeSpecificPart)
    }

    @Test
    fun aCheckInRequestAndALocateRequestGoToTheParticipantsPhone() {
        val case = open("Chris Patel")
        case.select(R.id.checkin_now_button)
        waitUntil { case.shows(R.string.checkin_now_sent) }
        case.select(R.id.locate_now_button)
        waitUntil { case.shows(R.string.locate_now_sent) }

        // Each request produced one push, and the pushes arrive in the order the requests were
        // made.
        assertEquals(listOf("CheckIn", "LocateNow"), backend.received("push").map { it["category"].asString })
        // distinct() reduces the tokens of both pushes to one value, which shows that both went to
        // the same phone.
        assertEquals(listOf("apns-p-2003"), backend.received("push").map { it["tokens"].asJsonArray.single().asString }.distinct())
        assertEquals("p-2003", lambdaCalls("SendNotificationFunction").single()["participantId"].asString)
        assertEquals("off-100", lambdaCalls("RequestLocateNowFunction").single()["authorId"].asString)
    }

    @Test
    fun requestsForAParticipantWhosePhoneIsGoneAreRefused() {
        // The participant's devices are replaced, in the case carried by the intent, before the
        // screen opens. This leaves one tracking phone that is known only by a token.
        val intent = openCase("Taylor Brooks")
        (intent.getSerializableExtra(ParoleActivity.PAROLE) as Parole).offender.devices = listOf(TrackingPhone(token = "fcm-p-2006"))
        val case = open(intent)
        case.select(R.id.checkin_now_button)
        waitUntil { case.shows(R.string.failed_to_send_checkin_now_request) }
        case.select(R.id.locate_now_button)
        waitUntil { case.shows(R.string.failed_to_send_locate_now_request) }
        // Neither of the refused requests sent a push.
        assertEquals(0, backend.received("push").size)
    }

    @Test
    fun theMenuOpensTheCasesJobsCheckInsTimelineAndVisits() {
        val case = open("Sam Rivera")
        // Each menu item is paired with the screen it must start. The loop checks the started
        // component and that the same case travels in the PAROLE extra.
        for ((item, screen) in listOf(R.id.action_jobs to JobsActivity::class.java, R.id.action_check_ins to CheckInsActivity::class.java,
                R.id.action_timeline to TimelineActivity::class.java, R.id.action_visits to VisitsActivity::class.java)) {
            case.onOptionsItemSelected(RoboMenuItem(item))
            val started = case.nextStarted()
            assertEquals(screen.name, started.component!!.className)
            assertEquals("case-1004", (started.getSerializableExtra(ParoleActivity.PAROLE) as Parole).id)
        }
    }
}
