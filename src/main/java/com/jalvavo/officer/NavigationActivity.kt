/*
 * Base for officer screens that share the navigation drawer. onCreate sets the shared layout and
 * loads the signed-in officer, whose name, email and logo then feed the drawer header through
 * title, subtitle and profileUrl. Drawer, back and toolbar-progress handling is passed on to
 * OfficerNavigationActivityBehavior. Menu choices either open another screen or end the session
 * through applicationResources.
 */
package com.jalvavo.officer

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.google.android.material.navigation.NavigationView
import com.jalvavo.common.NavigationActivityActions
import com.jalvavo.common.SecureActivity
import com.jalvavo.common.SignOutReason
import com.jalvavo.common.feedback.SubmitIssueActivity
import com.jalvavo.common.utils.isSignedOutException
import com.jalvavo.model.Officer
import com.jalvavo.officer.chat.ChatListActivity

/**
 * A screen inside the navigation drawer, whose header shows the signed-in officer and whose items
 * lead to the cases, the chat, the problem report and the sign-out.
 */
abstract class NavigationActivity : SecureActivity(), NavigationView.OnNavigationItemSelectedListener, NavigationActivityActions {

    /**
     * Built with this activity when the object is constructed, which is before onCreate runs.
     */
    val navigationActivityBehavior = OfficerNavigationActivityBehavior(this)

    /**
     * Null until onCreate, and stays null if loadOfficer returns null; the header getters below
     * then return null.
     */
    var currentOfficer: Officer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation)
        currentOfficer = OfficerManagerUtils.loadOfficer(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        navigationActivityBehavior.onPostCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        // The default back action is handed to the behavior as a lambda, so it runs only if the
        // behavior calls it.
        navigationActivityBehavior.onBackPressed { super.onBackPressed() }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The behavior sees every selection first, including ones this method then rejects with
        // false.
        navigationActivityBehavior.onNavigationItemSelected(item)
        when (item.itemId) {
            // Skipped on the dashboard itself. Elsewhere, CLEAR_TOP brings back a dashboard
            // already in the task and closes the screens above it, instead of stacking a second
            // one.
            R.id.nav_paroles -> if (this !is OfficerDashboardActivity) {
                startActivity(Intent(this, OfficerDashboardActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }
            // The officer goes along as the CurrentOfficer extra that ChatListActivity reads; if
            // it is null there, that screen loads the officer itself.
            R.id.nav_chat -> startActivity(Intent(this, ChatListActivity::class.java)
                .putExtras(Bundle().apply { putSerializable("CurrentOfficer", currentOfficer) }))
            R.id.nav_report_issue -> startActivity(Intent(this, SubmitIssueActivity::class.java))
            // A sign-out from the menu is reported as the user's decision, unlike the Unknown
            // reason used by checkAndSignOut.
            R.id.nav_sign_out -> applicationResources().onTokensInvalidated(SignOutReason.UserDecision)
            else -> return false
        }
        // Returning true tells the NavigationView the item was handled; unknown ids return false
        // above.
        return true
    }

    /**
     * A signed-out session ends here, and the app goes back to the sign-in screen.
     */
    fun checkAndSignOut(error: Throwable): Boolean {
        // Only a signed-out error ends the session; false lets the caller handle any other error
        // itself.
        if (!error.isSignedOutException()) {
            return false
        }
        applicationResources().onTokensInvalidated(SignOutReason.Unknown)
        return true
    }

    override fun showToolbarProgress() {
        navigationActivityBehavior.showProgress()
    }

    override fun hideToolbarProgress() {
        navigationActivityBehavior.hideProgress()
    }

    override fun title(): String? = currentOfficer?.name

    override fun subtitle(): String? = currentOfficer?.email

    override fun profileUrl(): String? = currentOfficer?.logoImage
}
