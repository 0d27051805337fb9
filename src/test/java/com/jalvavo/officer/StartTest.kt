/*
 * Checks a cold start: the test application is OfficerApplication, and a LoginActivity built
 * without an intent shows its form with an empty username and the sign-in title.
 */
package com.jalvavo.officer

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest : BackendTest() {

    @Test
    fun theAppStartsOnTheSignInForm() {
        // Shows that Robolectric loaded the app's own Application class.
        assertTrue(RuntimeEnvironment.getApplication() is OfficerApplication)

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.login_form).visibility)
        assertEquals("", login.findViewById<TextInputEditText>(R.id.username_text).text.toString())
        assertEquals(login.getString(R.string.title_activity_login), login.title)
    }
}
