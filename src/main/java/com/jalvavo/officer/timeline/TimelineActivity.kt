/*
 * Shows a timeline of events for the Parole passed in the launching intent under the key "Parole",
 * and closes at once if it is missing. The activity only forwards user input to TimelineViewModel:
 * tab selection sets its category, search text sets its textFilter, and the next and previous menu
 * items move its day. It observes the model's date and reloads events whenever that changes. It
 * also observes loadEventsOperation, showing the toolbar progress bar while loading and a retry
 * dialog on failure. The view model must be created and given the parole before initialize and the
 * first reload run.
 */
package com.jalvavo.officer.timeline

import android.app.SearchManager
import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.jalvavo.common.SecureActivity
import com.jalvavo.common.utils.findToolbarProgressBar
import com.jalvavo.model.EventType
import com.jalvavo.model.EventType.*
import com.jalvavo.model.Parole
import com.jalvavo.officer.LoadEventsService
import com.jalvavo.officer.R
import com.jalvavo.officer.aws.AWSLoadEventsService
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout

val INCLUDED_EVENT_TYPES: List<EventType> = listOf(
        EXCLUSION_ZONE_VIOLATION,
        APPOINTMENT,
        CHECK_IN_CONTAINER,
        CHECK_IN,
        CHECK_IN_BAD_LOCATION,

        GEO_FENCE_EVENT,
        LOCATION_UPDATE,
        COURT_DATE_ATTENDANCE,
        INCLUSION_ZONE_VIOLATION,
        SERVICE_STATE_CHANGE,
        LOCATE_NOW_CONTAINER,
        NOT_RELOCATED
)

class TimelineActivity : SecureActivity() {
    private val toolbarProgressBar: ProgressBar by lazy(this::findToolbarProgressBar)

    private var eventsLoader: LoadEventsService? = null
    private var parole: Parole? = null

    private lateinit var searchView: CustomSearchView

    private lateinit var viewModel: TimelineViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without extras or a Parole there is nothing to show, and returning right after finish
        // skips the view and view model setup.
        if (intent.extras == null) {
            finish(); return
        }

        val parole = intent.extras!!.getSerializable("Parole") as Parole?
        if (parole == null) {
            finish(); return
        }

        this.parole = parole
        eventsLoader = AWSLoadEventsService()

        setContentView(R.layout.activity_timeline)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // ViewModelProvider returns the same TimelineViewModel across configuration changes, so
        // its filters and date survive rotation, while parole is assigned again on each creation.
        viewModel = ViewModelProvider(this).get(TimelineViewModel::class.java)
        viewModel.parole = parole

        initialize()
        viewModel.reloadEvents(false)
    }

    private fun initialize() {
        subscribeToModelUpdates()
        findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab positions map directly onto TimelineCategory order, so position 2 gives
                // CheckIns; a tab beyond the last enum entry would throw.
                viewModel.category.postValue(TimelineCategory.values()[tab!!.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun subscribeToModelUpdates() {
        // If date already holds a value, LiveData delivers it when the activity starts, which
        // triggers a reload as well.
        viewModel.date.observe(this, {
            viewModel.reloadEvents(true)
        })
        viewModel.loadEventsOperation.observe(this, { state ->
            if (state.inProgress) {
                toolbarProgressBar.visibility = View.VISIBLE
            } else if (state.error != null) {
                toolbarProgressBar.visibility = View.GONE
                MaterialAlertDialogBuilder(this)
                        .setNegativeButton(getString(R.string.cancel), null)
                        .setTitle(R.string.failed_to_load)
                        .setMessage(R.string.failed_to_load_timeline)
                        .setPositiveButton(getString(R.string.retry)) { _: DialogInterface?, _: Int -> viewModel.reloadEvents(true) }
                        .setNegativeButton(R.string.cancel) { _: DialogInterface?, _: Int -> finish() }
                        .setOnCancelListener { finish() }
                        .show()
            } else {
                toolbarProgressBar.visibility = View.GONE
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.timeline, menu)

        val searchManager = ContextCompat.getSystemService(this, SearchManager::class.java)!!
        searchView = menu.findItem(R.id.action_search).actionView as CustomSearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        // The query is seeded from the view model so the filter text survives menu recreation.
        searchView.setQuery(viewModel.textFilter.value, false)

        searchView.setOnSearchClickListener {
            // Expanding the search view refills it with the current filter.
            searchView.setQuery(viewModel.textFilter.value, false)
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Filtering already follows each text change, so submitting needs no extra work.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Changes that the CustomSearchView flags as ignorable leave textFilter unchanged.
                if (searchView.shouldIgnoreTextChange()) {
                    return true
                }

                viewModel.textFilter.value = newText

                return true
            }
        })

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Both arrows shift the viewed day in the view model, and returning true marks the
            // item as handled.
            R.id.action_next, R.id.action_previous -> {
                if (item.itemId == R.id.action_next) {
                    viewModel.nextDay()
                } else {
                    viewModel.previousDay()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val TAG = "timeline"
    }
}
