/*
 * Robolectric tests of the password reset flow reached from the sign-in screen's forgot link. The
 * screen has two steps: the username step requests a code, then the confirmation step takes that
 * code and a new password twice. codeSentTo reads the code from the backend's outbox, so the tests
 * use the real code or one known to be wrong. The tests cover a full reset followed by sign-in,
 * blank and unknown usernames, and each refusal on the code step.
 */
package com.jalvavo.officer

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest : BackendTest() {

    /**
     * Takes the last matching outbox message, so the most recent code is returned if more than one
     * was sent.
     */
    private fun codeSentTo(username: String) = backend.received("outbox").last { it["username"].asString == username && it["purpose"].asString == "FORGOT_PASSWORD" }["code"].asString

    /** The reset screen as the sign-in screen's "forgot" link opens it. */
    private fun openForgotPassword(): ForgotPasswordActivity {
        val login = openLogin()
        val links = ArrayList<View>()
        // The link is found by its displayed text. single() fails if there is no match or more
        // than one.
        login.window.decorView.findViewsWithText(links, login.getString(R.string.action_forgot_password), View.FIND_VIEWS_WITH_TEXT)
        links.single().performClick()
        return Robolectric.buildActivity(ForgotPasswordActivity::class.java, login.nextStarted()).setup().get()
    }

    private fun ForgotPasswordActivity.usernameStep(): View = findViewById(R.id.enterUsername)
    private fun ForgotPasswordActivity.confirmationStep(): View = findViewById(R.id.enterConfirmation)

    private fun ForgotPasswordActivity.requestCode(username: String) {
        findViewById<TextInputEditText>(R.id.username_suffix_text).setText(username)
        findViewById<Button>(R.id.login_button).performClick()
    }

    /**
     * The confirmation defaults to the password, giving a matching pair unless a test passes
     * another value.
     */
    private fun ForgotPasswordActivity.enter(code: String, password: String, confirmation: String = password) {
        (findViewById<TextInputLayout>(R.id.confirmation_input).editText!!).setText(code)
        findViewById<TextInputEditText>(R.id.password_text).setText(password)
        findViewById<TextInputEditText>(R.id.confirm_password_text).setText(confirmation)
    }

    @Test
    fun anOfficerResetsThePasswordAndSignsInWithIt() {
        val forgot = openForgotPassword()
        assertEquals(View.VISIBLE, forgot.usernameStep().visibility)
        forgot.requestCode("dana.whitfield")
        waitUntil { forgot.confirmationStep().isShown }
        assertFalse(forgot.usernameStep().isShown)

        // The code is read from the outbox only after the screen has switched to the confirmation
        // step.
        forgot.enter(codeSentTo("dana.whitfield"), "Fresh-Harbor-2025!")
        val submit = forgot.findViewById<Button>(R.id.action_button)
        // The submit button enables asynchronously once the fields are filled.
        waitUntil { submit.isEnabled }
        submit.performClick()
        val goToLogin = forgot.findViewById<Button>(R.id.go_to_login_button)
        waitUntil { goToLogin.isShown }
        goToLogin.performClick()
        // Going back to login finishes the reset screen.
        assertTrue(forgot.isFinishing)

        val login = openLogin()
        login.submit("dana.whitfield", "Fresh-Harbor-2025!")
        // Signing in with the new password reaches the dashboard, which shows the reset took
        // effect.
        assertEquals(OfficerDashboardActivity::class.java.name, login.nextStarted().component!!.className)
    }

    @Test
    fun aBlankNameIsNotSentAndAnUnknownUserIsTold() {
        val forgot = openForgotPassword()
        val error = forgot.usernameStep().findViewById<TextView>(R.id.login_error)
        // A name of only spaces counts as blank.
        forgot.requestCode("  ")
        shadowOf(Looper.getMainLooper()).idle()
        // After the main looper is idled, neither progress nor an error is shown, so the blank
        // name produced no request and no message.
        assertFalse(forgot.usernameStep().findViewById<View>(R.id.login_progress).isShown || error.isShown)

        forgot.requestCode("nobody.here")
        waitUntil { error.isShown }
        assertEquals(forgot.getString(R.string.user_does_not_exist), error.text)
        // An unknown user leaves the screen on the username step.
        assertTrue(forgot.usernameStep().isShown)
    }

    @Test
    fun theCodeStepRefusesEmptyFieldsAWrongCodeAndAPasswordAgainstTheRules() {
        val forgot = openForgotPassword()
        forgot.requestCode("dana.whitfield")
        waitUntil { forgot.confirmationStep().isShown }
        val submit = forgot.findViewById<Button>(R.id.action_button)
        val error = forgot.confirmationStep().findViewById<TextView>(R.id.login_error)
        val code = codeSentTo("dana.whitfield")

        // Submit enables with a blank code, so the code requirement is checked on click and shown
        // on the code's layout.
        forgot.enter("", "Fresh-Harbor-2025!")
        waitUntil { submit.isEnabled }
        submit.performClick()
        val codeLayout = forgot.findViewById<TextInputLayout>(R.id.confirmation_input)
        waitUntil { codeLayout.error != null }
        assertEquals(forgot.getString(R.string.code_required), codeLayout.error)

        forgot.enter(code, "Fresh-Harbor-2025!", "Fresh-Harbor-2026!")
        submit.performClick()
        val confirmationLayout = forgot.findViewById<TextInputLayout>(R.id.confirm_password)
        waitUntil { confirmationLayout.error != null }
        assertEquals(forgot.getString(R.string.error_password_not_match), confirmationLayout.error)
        // Fixing the code clears its error, so errors do not linger from an earlier attempt.
        assertNull(codeLayout.error)

        // Builds a different six-digit code by adding one modulo 1,000,000 and zero-padding. For
        // example, 012345 becomes 012346 and 999999 wraps to 000000. This assumes the sent code is
        // numeric.
        forgot.enter(String.format("%06d", (code.toInt() + 1) % 1_000_000), "Fresh-Harbor-2025!")
        submit.performClick()
        waitUntil { error.isShown }
        assertEquals(forgot.getString(R.string.invalid_code), error.text)

        forgot.enter(code, "Short-1!")
        // An eight-character password disables submit, so the request is sent through the IME "go"
        // action on the confirmation field.
        waitUntil { !submit.isEnabled }
        forgot.findViewById<TextInputEditText>(R.id.confirm_password_text).onEditorAction(EditorInfo.IME_ACTION_GO)
        // The wait skips the earlier invalid-code message and waits for a new error text.
        waitUntil { error.isShown && error.text != forgot.getString(R.string.invalid_code) }
        assertTrue(error.text.startsWith("Password does not conform to policy"))
        assertTrue(forgot.confirmationStep().isShown)
    }
}
