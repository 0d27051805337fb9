/*
 * Points the shared NavigationActivityBehavior at the officer layout's app_version_text view for
 * the version label, looked up on the activity rather than inside drawerLayout.
 */
package com.jalvavo.officer

import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout

import com.jalvavo.common.NavigationActivityBehavior
import com.jalvavo.common.SecureActivity

class OfficerNavigationActivityBehavior(activity: SecureActivity) : NavigationActivityBehavior(activity) {

    override fun AppCompatActivity.appVersionTextView(drawerLayout: DrawerLayout): TextView = findViewById<TextView>(R.id.app_version_text)
}
