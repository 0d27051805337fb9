/*
 * Robolectric tests of the check-ins screen that a case's options menu opens. Each test builds the
 * case screen, selects its check-ins item and launches a CheckInsActivity from the intent that the
 * case screen started. The first test checks the list rows, the load requests sent to the backend
 * and the score popup with its photo. The second test makes the backend refuse and expects an
 * error dialog.
 */
package com.jalvavo.officer

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.ViewFlipper
import org.junit.Assert.assertEquals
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
class CheckInsTest : CaseTest() {

    /**
     * The intent is taken from what the case screen actually started, so its extras are the ones
     * the app itself passes.
     */
    private fun checkInsIntent(participant: String): Intent {
        val case = Robolectric.buildActivity(ParoleActivity::class.java, openCase(participant)).setup().get()
        case.onOptionsItemSelected(RoboMenuItem(R.id.action_check_ins))
        return case.nextStarted()
    }

    private fun CheckInsActivity.rows(): List<View> {
        val list = findViewById<ListView>(R.id.checkInsList)
        // A ListView creates no child rows until it is measured and laid out. The 1000x5000 box
        // must be tall enough for every row, because childCount only counts rows that were laid
        // out.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun theCheckInsListShowsEachWithItsFaceMatchAndTheScorePopupShowsThePhoto() {
        val checkIns = Robolectric.buildActivity(CheckInsActivity::class.java, checkInsIntent("Alex James Morgan")).setup().get()
        waitUntil { checkIns.rows().isNotEmpty() }
        checkIns.onOptionsItemSelected(RoboMenuItem(R.id.action_list))
        // The list item moves the flipper from its first child to its second, index 1.
        assertEquals(1, checkIns.findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild)
        val home = "318 Maple Court, Lakeport IL, 60622"
        // Rows are compared in display order as address-to-score pairs, so both the order and the
        // text of each row count.
        assertEquals(listOf(home to "Pass", "2500 Dock Street, Lakeport IL, 60616" to "Pass", home to "Fail", home to "Pass"),
            checkIns.rows().map { it.findViewById<TextView>(R.id.addressTextView).text.toString() to it.findViewById<TextView>(R.id.score_text).text.toString() })
        // Two LoadLastEventsByTypeFunction calls are expected, one with limit 1 and one whose
        // limit prints as "null" (an absent or JSON-null field).
        assertEquals(listOf("1", "null"), backend.received("lambda").filter { it["function"].asString == "LoadLastEventsByTypeFunction" }.map { "${it["request"].asJsonObject["limit"]}" })

        checkIns.rows()[0].findViewById<View>(R.id.score_button).performClick()
        // The popup is not a child of the activity, so it is read from the application shadow's
        // latest popup window.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertEquals("Face match confidence: 96.0%", popup.findViewById<TextView>(R.id.textView).text.toString())
        // The photo arrives after the popup opens, so the test waits for a drawable before
        // comparing it.
        waitUntil { popup.findViewById<ImageView>(R.id.imageView).drawable != null }
        val photo = backend.`object`("checkins/ev-1001-29.png")
        // sameAs compares the pixels of the stored object's decoded bytes with the bitmap the
        // popup shows.
        assertTrue(BitmapFactory.decodeByteArray(photo, 0, photo.size).sameAs((popup.findViewById<ImageView>(R.id.imageView).drawable as BitmapDrawable).bitmap))
    }

    @Test
    fun aFailedLoadShowsItsError() {
        val intent = checkInsIntent("Alex James Morgan")
        // The refusal starts only after the intent has been obtained, so opening the case succeeds
        // and only the check-ins load fails.
        backend.refuse(true)
        val checkIns = Robolectric.buildActivity(CheckInsActivity::class.java, intent).setup().get()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.texts().contains(checkIns.getString(R.string.failed_to_load_check_ins)))
    }
}
