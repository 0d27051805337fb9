/*
 * Checks each stage of a session: reopening the app while signed in, signing out from the drawer,
 * silent renewal after the SDK signs out, and the notice posted when tokens are invalidated. Every
 * test first signs in through BackendTest's signIn. It then reads AWSMobileClient's user state,
 * the stored authentication, the started intents or the posted notification. The expired-session
 * test follows the notice's tap intent back into the sign-in screen and checks the message shown
 * there.
 */
package com.jalvavo.officer

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.UserState
import com.google.android.material.navigation.NavigationView
import com.jalvavo.common.SignOutReason
import com.jalvavo.common.applicationResources
import com.jalvavo.common.auth.AWSAuthenticationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aSignedInOfficerWhoOpensTheAppAgainGoesStraightToTheDashboardWithTheNotificationExtras() {
        signIn()
        // The relaunch carries the same extras that tapping a chat notification supplies.
        val relaunch = Intent(app, LoginActivity::class.java)
            .putExtra(NotificationID.CHAT_MESSAGE.intentFlag, true)
            .putExtra("channel_url", "conv-1001")
        val login = Robolectric.buildActivity(LoginActivity::class.java, relaunch).setup().get()

        // A signed-in user skips the form: the sign-in screen starts the dashboard at once and
        // must pass on both extras unchanged.
        val dashboard = login.nextStarted()
        assertEquals(OfficerDashboardActivity::class.java.name, dashboard.component!!.className)
        assertTrue(dashboard.getBooleanExtra(NotificationID.CHAT_MESSAGE.intentFlag, false))
        assertEquals("conv-1001", dashboard.getStringExtra("channel_url"))
    }

    @Test
    fun signOutFromTheDrawerReturnsToTheSignInScreenAndClearsTheSession() {
        val dashboard = Robolectric.buildActivity(OfficerDashboardActivity::class.java, signIn()).setup().get()
        dashboard.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_sign_out, 0)

        val login = dashboard.nextStarted()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // Signing out finishes the dashboard and removes the stored authentication before the
        // SDK's state is checked.
        assertTrue(dashboard.isFinishing)
        assertNull(AWSAuthenticationManager.getAuthentication(app))
        // The SDK reaches SIGNED_OUT asynchronously, so the test waits for it.
        waitUntil { AWSMobileClient.getInstance().currentUserState().userState == UserState.SIGNED_OUT }
    }

    @Test
    fun invalidatedTokensAreRenewedSilentlyWithTheStoredCredentials() {
        signIn()
        // Only the SDK client is signed out, and the stored credentials are left in place. From
        // those credentials the app must return to SIGNED_IN without any user action.
        AWSMobileClient.getInstance().signOut()

        waitUntil { AWSMobileClient.getInstance().currentUserState().userState == UserState.SIGNED_IN }
    }

    @Test
    fun anExpiredSessionPostsANoticeThatLeadsBackToSignIn() {
        signIn()
        // Tokens are invalidated with an unknown reason, as happens when a session expires.
        applicationResources().onTokensInvalidated(SignOutReason.Unknown)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notice uses the same fixed id as the one posted for a SignedOut push in PushTest.
        waitUntil { shadowOf(manager).getNotification(129021) != null }
        val opened = shadowOf(shadowOf(manager).getNotification(129021).contentIntent).savedIntent
        assertEquals(LoginActivity::class.java.name, opened.component!!.className)

        // Opening the sign-in screen with the notice's tap intent must show the
        // authentication_expired_message status.
        val login = openLogin(opened)
        val status = login.findViewById<TextView>(R.id.status_message)
        assertEquals(View.VISIBLE, status.visibility)
        assertEquals(login.getString(R.string.authentication_expired_message), status.text.toString())
    }
}
