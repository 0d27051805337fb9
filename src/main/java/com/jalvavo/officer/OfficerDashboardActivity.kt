/*
 * Shows the officer's assigned paroles in a list filtered by risk-level tabs, and reacts to the
 * operations and lists its view model exposes. A finished officer load sets currentOfficer,
 * refreshes the profile, shows a one-time welcome and may queue a device-token update. A paroles
 * load is written to a cache, and that cache fills the list before a fresh load completes.
 * Notification intents, at first launch or through onNewIntent, open the chat list or show a
 * low-storage popup. InAppUpdate gets the resume, destroy and activity-result callbacks.
 */
package com.jalvavo.officer

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import android.widget.Toast
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.jalvavo.common.InAppUpdate
import com.jalvavo.common.ui.IndexedItemResolver
import com.jalvavo.common.ui.ItemClickSupport
import com.jalvavo.common.ui.showLowStoragePopup
import com.jalvavo.common.utils.showToast
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.workers.BaseUpdateDeviceInfoWorker
import com.jalvavo.model.Parole
import com.jalvavo.officer.chat.ChatListActivity
import com.jalvavo.officer.workers.UpdateDeviceInfoWorker
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.FirebaseMessaging

class OfficerDashboardActivity : NavigationActivity() {
    private lateinit var viewModel: OfficerDashboardViewModel
    /**
     * Receives each loaded paroles list through setCurrent and gives the last one back through
     * getCurrent when the view model has no result yet.
     */
    private val parolesCache = ParolesCache(this)
    private lateinit var inAppUpdate: InAppUpdate

    /**
     * Each of these getters calls findViewById on every access, so they only work after the
     * content layout is inflated in onCreate.
     */
    private val listView get() = findViewById<RecyclerView>(R.id.listView)
    private val empty_view get() = findViewById<View>(R.id.empty_view)
    private val main_progress get() = findViewById<ProgressBar>(R.id.main_progress)
    private val tabs get() = findViewById<TabLayout>(R.id.tabs)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This inflation must come before any use of the view getters below, which look up views
        // from this layout.
        val mainContent = findViewById<FrameLayout>(R.id.content_frame)
        layoutInflater.inflate(R.layout.content_officer_dashboard, mainContent)

        savedInstanceState?.let(::onRestoreInstanceState)

        inAppUpdate = InAppUpdate(this)

        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // Written whenever the flag is absent or false, so reaching the dashboard marks the officer logged in.
        if (!preferences.getBoolean("USER_LOGGED_IN", false)) {
            preferences.edit { putBoolean("USER_LOGGED_IN", true) }
        }
        setTitle(R.string.title_activity_dashboard)

        viewModel = ViewModelProvider(this).get(OfficerDashboardViewModel::class.java)

        // A view model kept from an earlier instance may already hold the loaded paroles;
        // otherwise the list starts empty until filteredParoles emits.
        listView.adapter = ParolesListAdapter(
            this,
            R.layout.paroles_list_item,
            viewModel.loadParolesOperation.value?.result ?: emptyList()
        )

        ItemClickSupport.addTo(listView, object: IndexedItemResolver<Parole?> {
            override fun itemByIndex(index: Int): Parole? {
                // Returns null when the filtered list is missing or the index is out of range,
                // because runCatching swallows the exception; the click handler then passes that
                // null on as the "Parole" extra.
                return runCatching { viewModel.filteredParoles.value?.get(index) }.getOrNull()
            }
        })
            .setOnItemClickListener { _, item, _, _ ->
                val intent = Intent(this, ParoleActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("Parole", item)
                intent.putExtras(bundle)
                startActivity(intent)
            }

        viewModel.loadOfficerOperation.observe(this) { operation ->
            if (operation.error != null) {
                // If checkAndSignOut handles the error, the observer stops here. Otherwise the
                // error toast shows only when no officer is stored locally, and progress is still
                // updated.
                if (checkAndSignOut(operation.error!!)) {
                    return@observe
                } else {
                    if (!OfficerManagerUtils.hasOfficer(applicationContext)) {
                        showError()
                    }
                }
            }
            updateProgress()
            // Only a finished, error-free operation that has a result reaches this point.
            if (!operation.inProgress && operation.error == null && operation.hasResult) {
                currentOfficer = operation.result!!
                showWelcome()
                navigationActivityBehavior.updateProfile()
                updateDeviceToken()
            }
        }

        viewModel.loadParolesOperation.observe(this) { operation ->
            updateProgress()
            // A result and an error are checked independently, so one emission can both update the
            // cache and show the toast.
            if (operation.hasResult) {
                val paroles = operation.result!!
                TrackerLog.d(TAG, "Found ${paroles.size} assigned paroles.")
                parolesCache.setCurrent(paroles)
            }

            if (operation.error != null) {
                showError()
            }
        }

        viewModel.filteredParoles.observe(this) { paroles ->
            listView.adapter = ParolesListAdapter(this, R.layout.paroles_list_item, paroles ?: emptyList())
            // A null list hides the empty view. An empty list shows it only once isListLoaded is
            // true, so an empty cached or initial list shows no message.
            if (paroles == null) {
                empty_view.visibility = View.GONE
            } else if (paroles.isEmpty()) {
                empty_view.visibility = if (viewModel.isListLoaded) View.VISIBLE else View.GONE
            } else {
                empty_view.visibility = View.GONE
            }
        }

        // Until this view model has loaded the paroles, the cached list from the last load shows.
        if (viewModel.loadParolesOperation.value?.result == null) {
            viewModel.filterParoles(parolesCache.getCurrent())
        }

        // Passes false here, while the refresh action passes true.
        viewModel.initialize(false)

        // The tab is selected before the listener is attached, so restoring the stored risk level
        // does not call updateRiskLevel.
        tabs
            .getTabAt(RiskLevelTab.ofLevel(viewModel.riskLevel()).ordinal)
            ?.select()
        tabs.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab position indexes RiskLevelTab.values(), so the tab order in the layout
                // must match the enum order.
                val riskLevel = RiskLevelTab.values()[tab.position].riskLevel
                viewModel.updateRiskLevel(riskLevel)
            }

        })

        // If we are initializing from scratch
        if (savedInstanceState == null) {
            // A recreated activity skips this step, so the launch intent is not handled a second
            // time.
            intentChanged(intent)
        }
    }

    private fun showError() {
        showToast(
            getString(R.string.failed_to_load_officer_dashboard),
            Toast.LENGTH_LONG
        )
    }

    private fun updateProgress() {
        if (inProgress()) {
            main_progress.visibility = View.VISIBLE
        } else {
            main_progress.visibility = View.GONE
        }
    }

    private fun inProgress(): Boolean {
        val loadOfficerInProgress = viewModel.loadOfficerOperation.value?.inProgress ?: false
        // A missing operation value counts as not running. The spinner therefore shows while
        // either load runs, for example when the officer load has finished but the paroles load
        // has not.
        val loadParolesInProgress = viewModel.loadParolesOperation.value?.inProgress ?: false
        return loadOfficerInProgress || loadParolesInProgress
    }

    override fun onResume() {
        super.onResume()
        inAppUpdate.onResume()
        findViewById<NavigationView>(R.id.nav_view).setCheckedItem(R.id.nav_paroles)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intentChanged(intent)
    }

    private fun intentChanged(intent: Intent?) {
        // The chat flag is checked first, so it wins over the low-storage flag. The chat list
        // opens only when channel_url is present, and it gets whatever currentOfficer holds at
        // that moment, which the officer observer sets only after a successful load.
        if (intent?.getBooleanExtra(NotificationID.CHAT_MESSAGE.intentFlag, false) == true) {
            val channelUrl = intent.getStringExtra("channel_url")
            if (channelUrl != null) {
                val bundle = Bundle()
                bundle.putSerializable("CurrentOfficer", currentOfficer)
                startActivity(Intent(applicationContext, ChatListActivity::class.java)
                    .putExtra("channel_url", channelUrl)
                    .putExtras(bundle))
            }
        } else if (intent?.getBooleanExtra(NotificationID.LOW_STORAGE.intentFlag, false) == true) {
            showLowStoragePopup()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.officer_dashboard, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_refresh -> {
                // Refresh calls initialize with true, unlike the call with false in onCreate.
                viewModel.initialize(true)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showWelcome() {
        // The flag lives in the view model, so repeated officer emissions or a recreated activity
        // do not show the toast again.
        if (viewModel.isWelcomeShown) {
            return
        }
        viewModel.welcomeShown()

        showToast(
            "Hi ${currentOfficer?.name ?: ""}",
        )
    }

    private fun updateDeviceToken() {
        TrackerLog.d(TAG, "Updating device's token")
        // The listener is bound to the activity, so Play services drops it when the activity
        // stops. The worker is queued with the application context and only when officer settings
        // exist.
        if (BaseUpdateDeviceInfoWorker.shouldUpdateToken(this)) {
            val context = applicationContext
            FirebaseMessaging.getInstance().token.addOnSuccessListener(this) { newToken ->
                OfficerManagerUtils.getOfficerSettings(this)?.let { officerSettings ->
                    UpdateDeviceInfoWorker.enqueue(officerSettings.officerId, newToken, context)
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        inAppUpdate.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        inAppUpdate.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val TAG = "OfficerDashboard"
    }

}

/**
 * Holds the same key string that onCreate reads and writes.
 */
const val USER_LOGGED_IN_KEY = "USER_LOGGED_IN"

/**
 * Sorts by last name, then by first name, both ignoring case. A null name counts as an empty
 * string, so it sorts before any non-empty name. For example, "smith" and "Smith" tie on last
 * name, and the first names then decide the order.
 */
internal val LastNameFirstNameComparator =
        compareBy<Parole, String>(String.CASE_INSENSITIVE_ORDER, { it.offender.lastName ?: "" })
                .thenBy(String.CASE_INSENSITIVE_ORDER) { it.offender.firstName ?: "" }
