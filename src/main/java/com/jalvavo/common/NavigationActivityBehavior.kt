/*
 * Adds a navigation drawer, toolbar and drawer header to a host activity by watching its
 * lifecycle. The constructor registers the observer. onCreate installs the toolbar, builds the
 * drawer toggle, routes item clicks to the activity and writes the app version into a footer view
 * that the subclass supplies. onResume schedules a header refresh and matches the drawer indicator
 * to the fragment back stack. The host must forward onBackPressed, onPostCreate and
 * onNavigationItemSelected, and must implement NavigationView.OnNavigationItemSelectedListener and
 * NavigationActivityActions, because it is cast to both.
 */
package com.jalvavo.common

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.jalvavo.common.utils.findToolbarProgressBar
import com.google.android.material.navigation.NavigationView
import kotlin.LazyThreadSafetyMode

abstract class NavigationActivityBehavior(val activity: SecureActivity) : DefaultLifecycleObserver {


    /**
     * Subclasses return the TextView that receives the formatted version string; it may sit inside
     * the given drawer layout.
     */
    abstract fun AppCompatActivity.appVersionTextView(drawerLayout: DrawerLayout): TextView

    /**
     * The view lookups are lazy, so each one runs on first read, which must come after the
     * activity has set its content view; NONE skips locking because all reads happen on the UI
     * thread.
     */
    val toolbarProgressBar: ProgressBar by lazy(LazyThreadSafetyMode.NONE) { activity.findToolbarProgressBar() }
    val toolbar: Toolbar by lazy(LazyThreadSafetyMode.NONE) { activity.findViewById<Toolbar>(R.id.toolbar) }
    private val navView: NavigationView by lazy(LazyThreadSafetyMode.NONE) { activity.findViewById<NavigationView>(R.id.nav_view) }

    /**
     * This is nullable so that layouts without a header title make updateProfile stop early
     * instead of failing.
     */
    private val navTitle: TextView? by lazy(LazyThreadSafetyMode.NONE) { activity.findViewById<TextView>(R.id.nav_title) }
    /**
     * The toggle stays null until onCreate runs, so the `!!` uses below rely on onCreate having
     * run first.
     */
    var toggle: ActionBarDrawerToggle? = null
    private val navSubtitle: TextView? by lazy(LazyThreadSafetyMode.NONE) { activity.findViewById<TextView>(R.id.nav_subTitle) }
    private val navProfileImage: ImageView? by lazy(LazyThreadSafetyMode.NONE) { activity.findViewById<ImageView>(R.id.nav_profile_image) }

    val drawerLayout: DrawerLayout by lazy(LazyThreadSafetyMode.NONE) { activity.findViewById<DrawerLayout>(R.id.drawer_layout) }

    /**
     * The no-argument Handler posts to the looper of the thread that constructs this object.
     */
    private val handler = Handler()


    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        activity.setSupportActionBar(toolbar)



        val supportHomeAsUpEnabled = activity.supportHomeAsUpEnabled()

        if (supportHomeAsUpEnabled) {
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar?.setDisplayShowHomeEnabled(true)
        }

        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)

        toggle = ActionBarDrawerToggle(
                activity, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close)

        // When the drawer indicator is disabled, the toggle sends toolbar navigation clicks to
        // this listener, so the up arrow acts as back.
        if (supportHomeAsUpEnabled) {
            toggle!!.toolbarNavigationClickListener = View.OnClickListener { activity.onBackPressed() }
        }

        drawer.addDrawerListener(toggle!!)
        toggle!!.syncState()
        navView.setNavigationItemSelectedListener(activity as NavigationView.OnNavigationItemSelectedListener?)

        val versionName = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName

        val textView = activity.appVersionTextView(drawer)
        textView.text = activity.getString(R.string.nav_footer_version, versionName)

        if (supportHomeAsUpEnabled) {
            // Each back stack change swaps between the drawer icon and the up arrow.
            activity.supportFragmentManager.addOnBackStackChangedListener { this.updateDrawerIndicatorNavigation() }
        }

    }

    private fun updateDrawerIndicatorNavigation() {
        // With 0 back stack entries the drawer icon shows; with 1 or more it is disabled and the
        // up arrow appears.
        toggle!!.isDrawerIndicatorEnabled = activity.supportFragmentManager.backStackEntryCount == 0
    }


    /**
     * The host passes its super.onBackPressed call as a lambda, which runs only when the start
     * drawer is already closed.
     */
    fun onBackPressed(superBackKeyPressed: (Activity) -> Unit) {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            superBackKeyPressed(activity)
        }

    }

    override fun onResume(owner: LifecycleOwner) {

        // The header refresh runs 100 ms after resume on the handler's thread, while the indicator
        // updates right away.
        handler.postDelayed({ updateProfile() }, 100)

        updateDrawerIndicatorNavigation()

    }

    fun updateProfile() {

        // A null title leaves the whole header untouched, including the subtitle and image.
        val title = (activity as NavigationActivityActions).title() ?: return

        if (navTitle == null) return

        navTitle!!.text = title


        val subTitle = (activity as NavigationActivityActions).subtitle()

        // A null subtitle keeps whatever text was shown before.
        if (subTitle != null) navSubtitle?.text = subTitle

        val profileImageUrl = (activity as NavigationActivityActions).profileUrl()

        if (profileImageUrl != null) {
            navProfileImage?.let {
                // Picasso shows the placeholder until the image at the URL has loaded; a null URL
                // sets the placeholder directly.
                applicationResources().picasso
                        .load(profileImageUrl)
                        .placeholder(R.drawable.profile_placeholder)
                        .into(it)
            }
        } else navProfileImage?.setImageResource(R.drawable.profile_placeholder)
    }

    fun onNavigationItemSelected(item: MenuItem) {
        // The drawer closes for every item; the host activity handles what the item does.
        drawerLayout.closeDrawer(GravityCompat.START)
    }

    fun onPostCreate(savedInstanceState: Bundle?) {
        // This runs after the state is restored, so the icon matches whether the drawer is open.
        toggle?.syncState()
    }

    fun showProgress() {
        toolbarProgressBar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        // GONE also frees the bar's space in the toolbar layout.
        toolbarProgressBar.visibility = View.GONE
    }


}
