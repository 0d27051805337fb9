/*
 * Base activity that sends the user back to the login screen when authentication has expired.
 * Expiry is detected in two ways: a stored preference flag checked on each resume, and an ordered
 * broadcast caught while the activity is between onResume and onPause. Both paths start the login
 * activity and then finish this one.
 */
package com.jalvavo.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.preference.PreferenceManager
import com.jalvavo.common.utils.TrackerLog

/**
 * A secure activity is one which needs to be authenticated to work
 */
abstract class SecureActivity : CustomCompatActivity() {

    companion object {
        private const val TAG = "SecureActivity"
    }

    /**
     * After the default back handling, finishes the activity once the fragment back stack is empty,
     * unless [shouldFinishOnBackStackEmpties] returns false.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // The isFinishing check skips a second finish when the default back handling has already
        // finished the activity.
        if(shouldFinishOnBackStackEmpties() && supportFragmentManager.backStackEntryCount == 0 && !isFinishing) {
            finish()
        }
    }

    /**
     * Subclasses return false to stay open when the back stack empties.
     */
    open protected fun shouldFinishOnBackStackEmpties(): Boolean = true

    open fun supportHomeAsUpEnabled(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // The stored flag covers an expiry that happened while no receiver was registered. In that
        // case the receiver is not registered at all.
        if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("AUTHENTICATION_EXPIRED", false)) {
            goBackToLogin()
        } else {
            val it = IntentFilter("com.oneometrics.AUTHENTICATION_EXPIRED")
            // Priority 1 puts this receiver ahead of default-priority receivers of the ordered
            // broadcast, which it then aborts.
            it.priority = 1
            registerReceiver(authenticationExpiredReceiver, it)
        }
    }

    private fun goBackToLogin() {
        val i = Intent(this, applicationResources().loginActivityClass())
        // CLEAR_TOP removes activities above an existing login activity in the task. The extra
        // marks the launch as caused by expiry.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        i.putExtra("com.oneometrics.AUTHENTICATION_EXPIRED", true)
        startActivity(i)
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Unregistering throws when onResume went to login without registering, so the exception
        // is swallowed.
        try {
            unregisterReceiver(authenticationExpiredReceiver)
        } catch (e: Exception) {
            // ignore
        }
    }

    private val  authenticationExpiredReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            TrackerLog.i(TAG, "Got a broadcast about authentication expired in activity ${javaClass.simpleName}. Aborting broadcast and going to login screen")
            // Aborting stops lower-priority receivers from also handling the ordered broadcast.
            abortBroadcast()
            goBackToLogin()
        }
    }
}
