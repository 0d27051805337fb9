/*
 * Shows the jobs belonging to one parole passed in through the launching intent, and closes at
 * once if that parole is absent. Loading and reloading go through the shared jobs behavior. It
 * calls back into `loadJobs`, which fetches the jobs through the officer manager. The toolbar
 * spinner and the refresh menu item are the screen's other hooks into that flow.
 */
package com.jalvavo.officer

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.jalvavo.common.JobLoader
import com.jalvavo.common.JobsActivityBehavior
import com.jalvavo.common.NavigationActivityActions
import com.jalvavo.common.SecureActivity
import com.jalvavo.common.utils.findToolbarProgressBar
import com.jalvavo.model.Job
import com.jalvavo.model.Parole

class JobsActivity : SecureActivity(), JobLoader, NavigationActivityActions {
    private val behavior = JobsActivityBehavior(this)
    /**
     * No synchronization is used, so the spinner must only be touched from the main thread.
     */
    private val toolbarProgressBar: ProgressBar by lazy(LazyThreadSafetyMode.NONE, this::findToolbarProgressBar)

    private var parole: Parole? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An intent without extras cannot carry the parole, so the screen closes before any layout
        // is set.
        if (intent.extras == null) {
            finish()
            return
        }
        val extras = intent.extras!!
        // The parole travels as a serializable extra under the key "Parole"; a missing or null
        // value also closes the screen.
        val parole = extras.getSerializable("Parole") as Parole?
        if (parole == null) {
            finish()
            return
        }
        this.parole = parole
        setContentView(R.layout.activity_jobs)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
    }

    override fun loadJobs(canLoadFromCache: Boolean): List<Job> {
        // With no parole the list is empty rather than an error.
        val parole = this.parole ?: return listOf()
        // Throws when authentication fails, but a null result from the manager becomes an empty
        // list.
        return (applicationResources().officerManager(applicationContext)
                ?: throw Exception("Not authenticated to load officer manager")).loadJobs(parole) ?: listOf()
    }

    override fun reloadJobs() {
        behavior.reloadJobs()
    }

    override fun showToolbarProgress() {
        toolbarProgressBar.visibility = View.VISIBLE
    }

    override fun hideToolbarProgress() {
        toolbarProgressBar.visibility = View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.jobs, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        return when (item.itemId) {
            // Refresh reloads through the shared behavior and reports the click as handled.
            R.id.action_refresh -> {
                reloadJobs()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
