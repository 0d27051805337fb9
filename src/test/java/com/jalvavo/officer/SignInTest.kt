/*
 * Covers the sign-in form and each challenge step that can follow it. Each account name used here
 * leads to a different backend outcome: a plain sign-in, a refused password, an SMS code, a custom
 * challenge or a forced new password. Challenge screens are handled through answer, which gets the
 * started intent and a block to run on that screen, and codes are read from the backend's outbox.
 * Each completed sign-in must start the dashboard and store the password the user entered last.
 */
package com.jalvavo.officer

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalvavo.common.CustomChallengeActivity
import com.jalvavo.common.MfaChallengeActivity
import com.jalvavo.common.NewPasswordActivity
import com.jalvavo.common.auth.AWSAuthenticationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInTest : BackendTest() {

    private val dashboard = OfficerDashboardActivity::class.java.name

    /**
     * Null when no authentication is stored, which the refused test relies on.
     */
    private fun storedPassword() = AWSAuthenticationManager.getAuthentication(RuntimeEnvironment.getApplication())?.password

    /**
     * last() picks the newest code sent to that user, and it throws if none was sent.
     */
    private fun codeSentTo(username: String) = backend.received("outbox").last { it["username"].asString == username }["code"].asString

    @Test
    fun anOfficerSignsInAndLandsOnTheDashboard() {
        assertEquals(dashboard, signIn().component!!.className)
        assertEquals("Harbor-Lights-2024!", storedPassword())
    }

    @Test
    fun refusedSignInsShowTheFormsMessages() {
        val login = openLogin()
        // An empty password is rejected on the form itself, with error_field_required on the
        // password field.
        login.submit("dana.whitfield", "")
        assertEquals(login.getString(R.string.error_field_required), login.findViewById<TextInputLayout>(R.id.password_layout).error)

        login.submit("dana.whitfield", "Wrong-Password-1!")
        val usernameLayout = login.findViewById<TextInputLayout>(R.id.username_layout)
        // A wrong password is refused by the backend asynchronously, and the error is shown on the
        // username field; no screen is started and nothing is stored.
        waitUntil { usernameLayout.error != null }
        assertEquals(login.getString(R.string.login_failed_check_username), usernameLayout.error)
        assertNull(shadowOf(login).peekNextStartedActivity())
        assertNull(storedPassword())
    }

    @Test
    fun theSmsCodeStepCompletesTheSignInAndKeepsThePassword() {
        val login = openLogin()
        login.submit("marcus.reyes", "Granite-Bridge-7731#")
        // A successful first step starts the SMS code screen instead of the dashboard.
        val started = login.nextStarted()
        assertEquals(MfaChallengeActivity::class.java.name, started.component!!.className)

        login.answer(started, MfaChallengeActivity::class.java) {
            findViewById<TextInputEditText>(R.id.mfa_code_text).setText(codeSentTo("marcus.reyes"))
            findViewById<Button>(R.id.submit_button).performClick()
        }
        assertEquals(dashboard, login.nextStarted().component!!.className)
        // The password given at the first step is the one stored once the code step completes.
        assertEquals("Granite-Bridge-7731#", storedPassword())
    }

    @Test
    fun theCustomChallengeStepCompletesTheSignIn() {
        val login = openLogin()
        login.submit("priya.natarajan", "Quiet-Orchard-4590$")
        val started = login.nextStarted()
        assertEquals(CustomChallengeActivity::class.java.name, started.component!!.className)

        login.answer(started, CustomChallengeActivity::class.java) {
            findViewById<TextInputEditText>(R.id.custom_challenge_code_text).setText(codeSentTo("priya.natarajan"))
            findViewById<Button>(R.id.submitButton).performClick()
        }
        assertEquals(dashboard, login.nextStarted().component!!.className)
        assertEquals("Quiet-Orchard-4590$", storedPassword())
    }

    @Test
    fun theNewPasswordStepShowsTheRulesAsTheyAreMetAndCompletesTheSignIn() {
        val login = openLogin()
        login.submit("tom.becker", "Temporary-Pass-0001!")
        val started = login.nextStarted()
        assertEquals(NewPasswordActivity::class.java.name, started.component!!.className)

        login.answer(started, NewPasswordActivity::class.java) {
            val rules = findViewById<RecyclerView>(R.id.password_validator)
            val submit = findViewById<Button>(R.id.submit_button)
            // For each rule row currently shown, whether its check mark is visible.
            fun met() = (0 until rules.childCount).map { rules.getChildAt(it).findViewById<View>(R.id.checked).visibility == View.VISIBLE }

            // A short password leaves at least one rule unmet and the submit button disabled.
            findViewById<TextInputEditText>(R.id.password_text).setText("abc")
            waitUntil { rules.childCount > 0 }
            assertTrue(met().contains(false))
            assertTrue(!submit.isEnabled)

            // The button is enabled only after both fields hold the same password.
            findViewById<TextInputEditText>(R.id.password_text).setText("Fresh-Start-2025!")
            findViewById<TextInputEditText>(R.id.confirm_password_text).setText("Fresh-Start-2025!")
            // The rules' list is diffed off the main thread, so its marks may land after the button.
            waitUntil { submit.isEnabled && met().all { it } }
            // More than one rule is listed, and every rule has a non-blank label.
            assertTrue(rules.childCount > 1 && (0 until rules.childCount).all { i -> rules.getChildAt(i).findViewById<TextView>(R.id.ruleLabel).text.isNotBlank() })
            submit.performClick()
        }
        assertEquals(dashboard, login.nextStarted().component!!.className)
        // The new password is stored in place of the temporary one.
        assertEquals("Fresh-Start-2025!", storedPassword())
    }
}
