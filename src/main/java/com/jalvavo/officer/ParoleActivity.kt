/*
 * Shows one parole's details to an officer: name, avatar, phone, home address, risk level, last
 * check-in and the check-in schedule as a table. onCreate reads the Parole from the PAROLE extra
 * and hands it to ParoleViewModel. It then fills the static views, builds the speed-dial button
 * and the policy table, and observes three operation LiveData. The load-check-in operation drives
 * the last-check-in row, while locate-now and check-in-now drive snackbars and one shared toolbar
 * progress bar. Menu items open related screens and pass the same Parole on under PAROLE.
 */
package com.jalvavo.officer

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.jalvavo.model.RiskLevel
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalvavo.common.NavigationActivityActions
import com.jalvavo.common.SecureActivity
import com.jalvavo.common.operations.OperationStateDescriptor
import com.jalvavo.common.utils.DateFormatter
import com.jalvavo.common.utils.findToolbarProgressBar
import com.jalvavo.common.utils.showSnackbar
import com.jalvavo.common.utils.startDial
import com.jalvavo.model.CheckIn
import com.jalvavo.model.CheckInDaySchedule
import com.jalvavo.model.CheckInHours
import com.jalvavo.model.DayScheduleGroup
import com.jalvavo.model.Parole
import com.jalvavo.model.dynamo.AddressDO
import com.jalvavo.model.dynamo.displayedString
import com.jalvavo.officer.timeline.TimelineActivity
import com.jalvavo.officer.timeline.VisitsActivity
import com.jalvavo.schedule.ScheduleOrganizer
import com.jalvavo.schedule.label
import com.google.android.material.snackbar.Snackbar
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.LazyThreadSafetyMode.NONE

/**
 * Maps a risk level to its label, with APPT_ONLY sharing LOW's label. The when is an exhaustive
 * expression over the enum, so a new RiskLevel value will not compile until it is added here.
 */
@StringRes
fun RiskLevel.textResource() = when (this) {
    RiskLevel.HIGH -> R.string.risk_level_high
    RiskLevel.LOW, RiskLevel.APPT_ONLY -> R.string.risk_level_low
    RiskLevel.MEDIUM -> R.string.risk_level_medium
}

/**
 * Colour counterpart of textResource with the same grouping, so label and colour stay matched for
 * every level.
 */
@ColorRes
fun RiskLevel.color() = when (this) {
    RiskLevel.HIGH -> R.color.high_risk
    RiskLevel.LOW, RiskLevel.APPT_ONLY -> R.color.low_risk
    RiskLevel.MEDIUM -> R.color.medium_risk
}

/**
 * Also acts as the speed-dial listener and as the NavigationActivityActions target for toolbar
 * progress.
 */
class ParoleActivity : SecureActivity(), SpeedDialView.OnActionSelectedListener, NavigationActivityActions {

    /**
     * Assigned in onCreate only after a Parole has been read from the extras.
     */
    private lateinit var viewModel: ParoleViewModel

    /**
     * Lazy with no synchronisation. It is first resolved when updateProgressView runs at the end
     * of onCreate.
     */
    private val toolbarProgressBar by lazy(NONE) { findToolbarProgressBar() }

    private val phoneCallListener = View.OnClickListener {
        callParticipant()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parole)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        val extras = intent.extras

        // Without extras there is no Parole, so the screen closes before any view that needs the
        // view model is set up.
        if (extras == null) {
            finish()
            return
        }

        // A missing or null PAROLE extra also closes the screen. Because of the cast to Parole?,
        // an extra of another type throws instead.
        val parole: Parole = extras.getSerializable(PAROLE) as Parole? ?: run {
            // something went wrong if we don't have parole to work with
            finish()
            return
        }

        // The view model outlives configuration changes, but its parole is overwritten from the
        // intent on every onCreate.
        viewModel = ViewModelProvider(this).get(ParoleViewModel::class.java).apply {
            this.parole = parole
        }

        findViewById<TextView>(R.id.offenderName).text = viewModel.parole.offender.name

        initializeAvatar()

        viewModel.parole.offender.also { offender ->
            if (offender.phoneNumber.isNullOrBlank()) {
                findViewById<ConstraintLayout>(R.id.phone_container).visibility = GONE
            } else {
                findViewById<ConstraintLayout>(R.id.phone_container).apply {
                    visibility = VISIBLE
                    setOnClickListener(phoneCallListener)
                }
                findViewById<TextView>(R.id.phone_text).text = offender.phoneNumber
            }

            // The home row is shown only when both homeLocation and its address are non-null;
            // otherwise the run branch hides it.
            offender.homeLocation?.address?.let { address ->
                findViewById<ConstraintLayout>(R.id.home_address_container).visibility = VISIBLE
                findViewById<TextView>(R.id.home_address_text).text = address.displayedString()
            } ?: run { findViewById<ConstraintLayout>(R.id.home_address_container).visibility = GONE }
        }

        findViewById<TextView>(R.id.risk_level_value).apply {
            setText(viewModel.parole.currentRiskLevel.textResource())
            setTextColor(getColor(viewModel.parole.currentRiskLevel.color()))
        }

        // Saved state is applied by hand before viewModel.initialize runs.
        savedInstanceState?.let { onRestoreInstanceState(it) }

        viewModel.initialize()

        initializeFabButton()
        updateCheckInPolicy()

        subscribeToViewModelUpdates()

        // Called once directly so the toolbar bar is correct before any observer fires. It reads
        // both operation values with !!, so both must already hold a state at this point.
        updateProgressView()
    }

    /**
     * The call action needs a non-blank phone. The check-in-now and locate-now actions each need
     * at least one registered device and a risk level other than LOW, so MEDIUM, HIGH and
     * APPT_ONLY get them.
     */
    private fun initializeFabButton() {
        FabBuilder(findViewById(R.id.fab_button), this).apply {
            viewModel.parole.let { parole ->
                if (parole.offender.phoneNumber?.isBlank() == false) {
                    // add call button only when we had a valid number
                    addActionItem(
                            SpeedDialActionItem.Builder(R.id.call_button, R.drawable.ic_phone_white_24dp)
                                    .create())
                }

                if (hasRegisteredDevices()) {
                    if (parole.currentRiskLevel != RiskLevel.LOW) {
                        addActionItem(
                                SpeedDialActionItem.Builder(R.id.checkin_now_button, R.drawable.ic_add_location_white_24dp)
                                        .setLabel(R.string.action_request_check_in_now)
                                        .create())
                    }

                    if (parole.currentRiskLevel != RiskLevel.LOW) {
                        addActionItem(
                                SpeedDialActionItem.Builder(R.id.locate_now_button, R.drawable.ic_my_location_white_24dp)
                                        .setLabel(R.string.action_request_locate_now)
                                        .create())
                    }
                }
            }
        }.build()

        // Routes item taps to onActionSelected.
        findViewById<SpeedDialView>(R.id.fab_button).setOnActionSelectedListener(this)
    }

    /**
     * Returning false lets the speed dial close after a handled action; an unknown id returns true
     * and keeps it open.
     */
    override fun onActionSelected(actionItem: SpeedDialActionItem) = when (actionItem.id) {
        R.id.call_button -> {
            callParticipant()
            false
        }

        R.id.checkin_now_button -> {
            checkInNow()

            false
        }

        R.id.locate_now_button -> {
            locateNow()

            false
        }

        else -> true
    }

    private fun subscribeToViewModelUpdates() {
        // There are three cases. While loading, only the spinner shows. On error, the whole row is
        // hidden. Otherwise the row shows the check-in's location, or "location undetermined" when
        // it has none, and is hidden when the result is null.
        viewModel.loadCheckInOperation.observe(this, Observer { operationState ->
            when {
                operationState.inProgress -> {
                    findViewById<ProgressBar>(R.id.checkInProgressBar).visibility = VISIBLE
                    findViewById<ImageView>(R.id.check_in_icon).visibility = GONE
                    findViewById<TextView>(R.id.lastCheckIn).visibility = GONE
                }
                operationState.error != null -> {
                    findViewById<ProgressBar>(R.id.checkInProgressBar).visibility = GONE
                    findViewById<ImageView>(R.id.check_in_icon).visibility = GONE
                    findViewById<TextView>(R.id.lastCheckIn).visibility = GONE
                }
                else -> {
                    findViewById<ProgressBar>(R.id.checkInProgressBar).visibility = GONE

                    // The let returns checkIn, so the elvis branch below runs only when the result
                    // is null.
                    operationState.result.let { checkIn: CheckIn? ->

                        if (checkIn != null) {
                            findViewById<TextView>(R.id.lastCheckIn).visibility = VISIBLE
                            findViewById<TextView>(R.id.lastCheckIn).text =
                                    checkIn.location?.let { AddressDO(it).displayedString() }
                                            ?: getString(R.string.location_undetermined)
                            findViewById<ImageView>(R.id.check_in_icon).visibility = VISIBLE
                        }

                        checkIn
                    } ?: run {
                        findViewById<TextView>(R.id.lastCheckIn).visibility = GONE
                        findViewById<ImageView>(R.id.check_in_icon).visibility = GONE
                    }
                }
            }
        })

        // Each state change first updates the toolbar bar. A snackbar appears only on error or on
        // a non-null result, so in-progress states show none.
        viewModel.locateNowOperation.observe(this, Observer { state ->
            updateProgressView()

            when {
                state.error != null -> {
                    showSnackbar(R.string.failed_to_send_locate_now_request, duration = Snackbar.LENGTH_LONG)
                }
                state.hasResult && state.result != null -> {
                    showSnackbar(R.string.locate_now_sent, duration = Snackbar.LENGTH_LONG)
                }
            }
        })

        // Same pattern as the locate-now observer, with the check-in-now messages.
        viewModel.checkInNowOperation.observe(this, Observer { state ->
            updateProgressView()

            when {
                state.error != null -> {
                    showSnackbar(R.string.failed_to_send_checkin_now_request, duration = Snackbar.LENGTH_LONG)
                }
                state.hasResult && state.result != null -> {
                    showSnackbar(R.string.checkin_now_sent, duration = Snackbar.LENGTH_LONG)
                }
            }
        })
    }

    /**
     * The toolbar bar stays visible while either request is running. Example: check-in-now done
     * and locate-now in progress still shows it.
     */
    private fun updateProgressView() {
        if (viewModel.checkInNowOperation.value!!.inProgress ||
                viewModel.locateNowOperation.value!!.inProgress) {
            showToolbarProgress()
        } else {
            hideToolbarProgress()
        }
    }

    /**
     * The !! holds because both ways to reach this method, the phone row and the call button,
     * exist only for a non-blank number.
     */
    private fun callParticipant() {
        startDial(viewModel.parole.offender.phoneNumber!!, this)
    }

    private fun initializeAvatar() {
        val picasso = applicationResources().picasso

        picasso.load("s3://${viewModel.parole.offender.avatarName}")
                .placeholder(R.drawable.profile_placeholder)
                .into(findViewById<ImageView>(R.id.offenderImage))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.parole, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every target screen receives the same Parole under PAROLE.
        val showMenuItem: (Intent) -> Unit = {
            val extras = Bundle()
            extras.putSerializable(PAROLE, viewModel.parole)
            it.putExtras(extras)

            startActivity(it)
        }

        // Handled ids return true; any other item goes to the superclass.
        return when (item.itemId) {
            R.id.action_jobs -> {
                showMenuItem(Intent(this, JobsActivity::class.java))

                true
            }
            R.id.action_check_ins -> {
                showMenuItem(Intent(this, CheckInsActivity::class.java))

                true
            }

            R.id.action_timeline -> {
                showMenuItem(Intent(this, TimelineActivity::class.java))

                true
            }
            R.id.action_visits -> {
                showMenuItem(Intent(this, VisitsActivity::class.java))

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun locateNow() {
        viewModel.locateNow()
    }

    private fun checkInNow() {
        viewModel.checkInNow()
    }

    /**
     * Adds one table row per time slot. It returns without adding rows when the schedule, its day
     * list, or that list is empty.
     */
    private fun updateCheckInPolicy() {
        val checkInSchedule = viewModel.parole.checkInSchedule?.days ?: return

        if (checkInSchedule.isEmpty()) {
            // nothing to do
            return
        }

        // Groups the days into DayScheduleGroup entries; each group has a label and an
        // originalSchedule whose hours become rows.
        val checkInScheduleGroups = ScheduleOrganizer<CheckInDaySchedule>().organize(checkInSchedule)

        // populate the check-in policy table with information directly from the schedule
        val timeFormatter = SimpleDateFormat("H:mm", Locale.ENGLISH)
        for (group: DayScheduleGroup<CheckInDaySchedule> in checkInScheduleGroups) {
            // Example: a group with two slots gives two rows. The first row carries the group
            // label, and the second has an empty label cell.
            for ((hoursIndex, slot: CheckInHours) in group.originalSchedule.hours.withIndex()) {
                val newRow = TableRow(this)

                // days label
                newRow.addView(TextView(this).apply {
                    // Firstly show (E.g. 'M, TH') and the rest of the slots show ''
                    text = if (hoursIndex == 0) {
                        group.label()
                    } else ""
                    setPadding(0, 10, 5, 10)
                    // The label and time cells have width 0 and weight 0.5 each, so they split the
                    // spare width evenly, while the count column wraps its content.
                    layoutParams = TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f)
                })

                // time slot
                newRow.addView(TextView(this).apply {
                    // slot.start and slot.end are parsed as "H:mm", for example "9:05", and then
                    // reformatted. A string that does not match makes parse throw ParseException.
                    text = getString(R.string.times_range,
                            DateFormatter.formatAsTime(timeFormatter.parse(slot.start)!!),
                            DateFormatter.formatAsTime(timeFormatter.parse(slot.end)!!)
                    )
                    setPadding(10, 0, 10, 0)
                    layoutParams = TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f)
                })

                // check-ins allowed per slot
                newRow.addView(TextView(this).apply {
                    text = slot.checkinCount.toString()
                    setPadding(10, 0, 0, 0)
                    layoutParams = TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                })

                // Rows are appended after anything already in policy_table.
                findViewById<TableLayout>(R.id.policy_table).addView(newRow)
            }
        }
    }

    private fun hasRegisteredDevices(): Boolean {
        // A null or empty device list counts as no devices.
        return !viewModel.parole.offender.devices.isNullOrEmpty()
    }

    /**
     * NavigationActivityActions hook. Both this and hideToolbarProgress act on the lazily found
     * toolbar bar.
     */
    override fun showToolbarProgress() {
        toolbarProgressBar.visibility = VISIBLE
    }

    override fun hideToolbarProgress() {
        toolbarProgressBar.visibility = GONE
    }

    companion object {
        const val TAG = "ParoleActivity"

        /**
         * Extra key for the serialized Parole, used both to receive it here and to pass it to the
         * menu targets.
         */
        const val PAROLE = "Parole"
    }
}
