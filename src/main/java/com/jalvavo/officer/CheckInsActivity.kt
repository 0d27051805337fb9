/*
 * Shows one parole's check-ins both as markers on a Google map and as a list, and switches between
 * the two with a ViewFlipper driven by menu actions. onCreate reads the Parole from the intent
 * extras, asks for the map asynchronously, restores any saved check-ins, and then loadCheckInsList
 * either reuses them or fetches them in a coroutine before refreshing the map and the list. The
 * map and the check-ins can arrive in either order, so updateMap does nothing until onMapReady has
 * set isMapReady. Tapping a row's score button opens a popup with the recognition score and the
 * check-in photo, which comes from the check-in itself, an in-memory cache or a download.
 */
package com.jalvavo.officer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.ViewFlipper
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.jalvavo.common.SecureActivity
import com.jalvavo.common.aws.S3ImageDownload
import com.jalvavo.common.aws.toPNGByteArray
import com.jalvavo.common.utils.DateFormatter
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.utils.finishingOrDestroyed
import com.jalvavo.common.utils.launchWithTryCatch
import com.jalvavo.common.utils.showProgress
import com.jalvavo.common.utils.showRetryDialog
import com.jalvavo.model.CheckIn
import com.jalvavo.model.Parole
import com.jalvavo.model.dynamo.displayedString
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.io.Serializable
import java.util.IdentityHashMap

class CheckInsActivity : SecureActivity(), OnMapReadyCallback {

    /**
     * Tracks which ViewFlipper child is showing, so the options menu offers only the action that
     * switches to the other mode.
     */
    private enum class ViewMode {
        MAP, LIST
    }

    /**
     * Assigned only in onMapReady, so every use of it is guarded by isMapReady to avoid reading an
     * uninitialized lateinit.
     */
    private lateinit var mMap: GoogleMap
    private lateinit var parole: Parole
    private var isMapReady = false
    /**
     * An empty list means nothing has been loaded yet. loadCheckInsList relies on this, so a
     * parole that truly has zero check-ins is fetched again on each call.
     */
    private var checkIns = listOf<CheckIn>()
    private var viewMode = ViewMode.MAP
    /**
     * Keyed by reference identity, not equals, so a lookup hits only for the same CheckIn
     * instance. Objects from a later reload or a state restore miss earlier entries.
     */
    private val imageCache = IdentityHashMap<CheckIn, ByteArray>()

    /**
     * These look up the view on every access rather than holding a reference.
     */
    private val viewFlipper get() = findViewById<ViewFlipper>(R.id.viewFlipper)
    private val checkInsList get() = findViewById<ListView>(R.id.checkInsList)
    private val main_progress get() = findViewById<ProgressBar>(R.id.main_progress)
    private val checks_in_layout get() = findViewById<ViewGroup>(R.id.checks_in_layout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_check_ins)

        // Reset before requesting the map; getMapAsync later calls onMapReady, which sets the flag
        // and draws any check-ins already loaded.
        isMapReady = false
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)

        // With no extras or no Parole the activity finishes, and the return keeps the lateinit
        // parole from ever being read.
        val paroleExtra = intent.extras
        if (paroleExtra == null){
            finish()
            return
        }

        val parole = paroleExtra.getSerializable("Parole") as Parole?
        if (parole == null){
            finish()
            return
        }

        this.parole = parole

        // Restored here by hand so checkIns is filled before the first adapter is built and before
        // loadCheckInsList decides whether to fetch.
        savedInstanceState?.let {
            onRestoreInstanceState(it)
        }

        // The first adapter shows the restored list, or an empty one, until the fetch completes
        // and replaces it.
        setListAdapter(CheckInsListAdapter(this, R.layout.check_ins_list_item, checkIns))
        loadCheckInsList()
    }

    /**
     * If the check-ins are not loaded yet, this draws nothing, and the success path of
     * loadCheckInsList calls updateMap again.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        isMapReady = true
        updateMap()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
                // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.check_ins, menu)
        // invalidateOptionsMenu after each switch reruns this, so exactly one of the two actions
        // is visible.
        menu.findItem(R.id.action_map).isVisible = viewMode == ViewMode.LIST
        menu.findItem(R.id.action_list).isVisible = viewMode == ViewMode.MAP
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            R.id.action_list -> {
                // showNext and showPrevious assume the map is the flipper's first child and the
                // list is its second.
                viewFlipper.showNext()
                viewMode = ViewMode.LIST
                invalidateOptionsMenu()
                true
            }
            R.id.action_map -> {
                viewMode = ViewMode.MAP
                viewFlipper.showPrevious()
                invalidateOptionsMenu()
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The list is wrapped so it survives recreation without a refetch; downloaded images in
        // imageCache are not saved.
        outState.putSerializable("CheckIns", CheckInsList(checkIns))
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // A missing or wrong-typed entry yields an empty list, which makes loadCheckInsList fetch
        // again.
        checkIns = (savedInstanceState.getSerializable("CheckIns") as? CheckInsList)?.checkIns ?: listOf()
    }

    private fun setListAdapter(adapter: CheckInsListAdapter) {
        // Set on every new adapter, because the success path of loadCheckInsList replaces the
        // adapter.
        adapter.onScoreClickListener = { checkIn, view -> displayFaceRecognitionInfo(checkIn, view) }

        checkInsList.adapter = adapter
    }

    fun loadCheckInsList() {

        // A non-empty list came from saved state and is already in the adapter, so only the map
        // needs redrawing.
        if (checkIns.isNotEmpty()) {
            updateMap()
            return
        }

        TrackerLog.d(TAG, "Load check-ins list.")

        //Show Progress Icon
        showProgress(true, main_progress)

        // The operation throws when no officer manager is available, which routes to onFailure.
        // The UI work in the callbacks is posted with runOnUiThread.
        launchWithTryCatch(
            operation = {
                val officer = applicationResources().officerManager(applicationContext)
                        ?: throw Exception("Not authenticated to load officer manager")
                officer.loadCheckIns(parole)
            },
            logTag = TAG,
            operationName = "loadCheckIns",
            onSuccess = { loadedCheckIns: List<CheckIn> ->
                checkIns = loadedCheckIns
                if (!finishingOrDestroyed()) {
                    // Skipped when the activity is finishing or destroyed, so views are not
                    // touched after teardown.
                    runOnUiThread {
                        //Dismiss Progress Icon
                        showProgress(false, main_progress)

                        //Update the UI
                        updateMap()
                        // A new adapter is built because the old one holds the previous list
                        // object, not the loaded one.
                        setListAdapter(CheckInsListAdapter(this, R.layout.check_ins_list_item, checkIns))
                    }
                }
            },
            onFailure = { _ ->
                runOnUiThread {
                    //Dismiss Progress Icon
                    showProgress(false, main_progress)
                }
                this.showRetryDialog(R.string.failed_to_load_check_ins,
                        { loadCheckInsList() })

            },
        scope = coroutineScope())
    }

    /**
     * Popup width is the smaller of screen width minus 50 and 600 px; for example, 1080 gives 600
     * and 480 gives 430. The popup is focusable and outside-touchable, so a tap outside dismisses
     * it.
     */
    private fun displayFaceRecognitionInfo(checkIn: CheckIn, view :View) {
        TrackerLog.d(TAG, "Display Check-in's FR info for ${checkIn.id} at ${checkIn.time}")

        val inflater: LayoutInflater =
                getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.check_in_image, null, false )
        updateRekognitionInfo(checkIn, popupView)

        val size = Point()
        windowManager.defaultDisplay.getSize(size)
        val width = minOf(size.x - 50, 600)

        val popupWindow = PopupWindow(popupView, width, WindowManager.LayoutParams.WRAP_CONTENT, true)
        popupWindow.elevation = 10.0f

        // The slide transitions are applied only on API 23 and above; older devices show the popup
        // without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            // Slide animation for popup window  exit transition
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut
        }

        popupWindow.isFocusable = true

        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(getDrawable(R.drawable.popover_background))

        // Open popup window
        TransitionManager.beginDelayedTransition(checks_in_layout)
        // The anchor view only supplies the window; the popup is centered in it with zero offsets.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    /**
     * The image source is chosen in order: bytes on the check-in, then the identity cache, then a
     * download with the spinner showing.
     */
    private fun updateRekognitionInfo(checkIn: CheckIn, popupView: View) {
        val confidence = popupView.findViewById<TextView>(R.id.textView)
        val imageView = popupView.findViewById<ImageView>(R.id.imageView)
        val progress = popupView.findViewById<ProgressBar>(R.id.progressBar)

        val score = checkIn.rekognitionScore
        if (score != null) {
            confidence.text = getString(R.string.confidence_text, checkIn.rekognitionScore)
        } else {
            confidence.text = getString(R.string.error_no_rekognition_score)
        }

        val image = checkIn.image ?: imageCache[checkIn]
        if (image != null) {
            progress.visibility = View.GONE
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.size))
        } else {
            TrackerLog.d(TAG, "Downloading image ${checkIn.imageName}...${checkIn.time.time}")
            progress.visibility = View.VISIBLE
            downloadCheckInImage(checkIn, popupView)
        }
    }

    /**
     * On retry after a failure, the download runs again into the same popupView, even if that
     * popup has been dismissed.
     */
    fun downloadCheckInImage(checkIn: CheckIn, popupView: View) {
        val imageView = popupView.findViewById<ImageView>(R.id.imageView)
        val progress = popupView.findViewById<ProgressBar>(R.id.progressBar)

        launchWithTryCatch(
                operation = {
                    val downloader = S3ImageDownload()
                    downloader.download(checkIn.imageName)
                },
                logTag = TAG,
                operationName = "downloadCheckInImage",
                onSuccess = { image: Bitmap? ->
                    if (!finishingOrDestroyed()) {
                        // When the bitmap is null, only a log line is written and the spinner
                        // stays visible.
                        if (image == null) {
                            TrackerLog.d(TAG, "Got null image from S3Downloader")
                        } else {
                            TrackerLog.d(TAG, "Downloaded image size ${image.byteCount}...")

                            // PNG encoding runs before posting to the main thread. The bytes are
                            // cached in memory for this CheckIn object and are not kept in the
                            // saved state.
                            val pngByteArray = image.toPNGByteArray()
                            runOnUiThread {
                                progress.visibility = View.GONE

                                // The cache is written on the main thread, the same thread that
                                // reads it in updateRekognitionInfo.
                                imageCache[checkIn] = pngByteArray

                                imageView.setImageBitmap(image)
                            }
                        }
                    }
                },
                onFailure = { _ ->
                    runOnUiThread {
                        // The spinner is hidden before the retry dialog is offered.
                        progress.visibility = View.GONE
                    }
                    this.showRetryDialog(R.string.failed_to_download_checkin_image,
                            { downloadCheckInImage(checkIn, popupView) }
                            )
                },
                scope = coroutineScope()
        )
    }

    /**
     * Clearing first means repeated calls redraw every marker instead of adding duplicates.
     */
    private fun updateMap() {
        if (!isMapReady) return

        mMap.clear()

        var lastLatLng: LatLng? = null
        for (checkIn in checkIns) {

            // Check-ins without coordinates get no marker and do not affect the camera.
            val coordinates = checkIn.location?.coordinates ?: continue

            val latLng = LatLng(coordinates.latitude, coordinates.longitude)
            val markerOption = MarkerOptions()
                    .position(latLng)
                    .title(DateFormatter.format(checkIn.time, "MMM dd, yyyy h:mm a"))
            mMap.addMarker(markerOption)

            // Only the first located check-in is kept, so for [no location, A, B] the camera moves
            // to A. The zoom level is left unchanged.
            if (lastLatLng == null) {
                lastLatLng = latLng
            }
        }

        lastLatLng?.let {
            mMap.moveCamera(CameraUpdateFactory.newLatLng(it))
        }
    }

    private data class CheckInsList(val checkIns: List<CheckIn>): Serializable

    /**
     * Reads from its own list reference, so it reflects only the list it was built with.
     */
    private inner class CheckInsListAdapter(context: Context, private val layoutResource: Int, private val checkIns: List<CheckIn>) :
            ArrayAdapter<CheckIn>(context, layoutResource, checkIns) {
        
        var onScoreClickListener: ((CheckIn, View) -> Unit)? = null

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            return createViewFromResource(position, convertView, parent)
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
            return createViewFromResource(position, convertView, parent)
        }

        private fun createViewFromResource(position: Int, convertView: View?, parent: ViewGroup?): View {

            // Recycled rows keep their old state, so each branch below sets both the visible and
            // the gone cases.
            val myRowView = convertView ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)

            val checkInAtPosition = checkIns[position]

            val addressStr = checkInAtPosition.location?.address?.displayedString()
            myRowView.addressTextView.text = addressStr ?: getString(R.string.location_undetermined)

            // Update the Accuracy of the location
            if (checkInAtPosition.location != null) {
                // Assumes accuracy is set whenever location is. The value is truncated by toInt,
                // so 12.9 shows as 12.
                val accuracy = checkInAtPosition.location!!.accuracy!!
                myRowView.accuracy_text.text = context.getString(R.string.accuracy_text, accuracy.toInt())
                myRowView.accuracy_label.visibility = View.VISIBLE
                myRowView.accuracy_text.visibility = View.VISIBLE
            } else {
                myRowView.accuracy_label.visibility = View.GONE
                myRowView.accuracy_text.visibility = View.GONE
            }

            val timeStampStr = DateFormatter.format(checkInAtPosition.time, "MMM dd, yyyy h:mm a")
            myRowView.time_text.text = timeStampStr

            val scoreView = myRowView.score_text
            val scoreButton = myRowView.score_button
            val score = checkInAtPosition.rekognitionScore
            if (score != null){
                scoreView.isVisible = true
                checkInAtPosition.rekognitionScore?.run {

                    // The comparison is inclusive: 70.0 shows pass, and 69.9 shows fail.
                    val threshold = 70.0
                    if (score >= threshold) {
                        scoreView.text = getString(R.string.rekognition_pass)
                        scoreView.background = getDrawable(R.drawable.green_circle)
                    } else {
                        scoreView.text = getString(R.string.rekognition_fail)
                        scoreView.background = getDrawable(R.drawable.red_circle)
                    }
                }

                scoreButton.isEnabled = true
                // Reassigned on every bind so that a recycled row opens the popup for its current
                // check-in, anchored on this button.
                scoreButton.setOnClickListener {
                    onScoreClickListener?.invoke(checkInAtPosition, scoreButton)
                }
            } else {
                // Without a score there is nothing to show in the popup, so the button is disabled
                // and the badge hidden.
                scoreButton.isEnabled = false
                scoreView.isVisible = false
            }

            return myRowView
        }
    }

    companion object {
        private const val TAG = "CheckInsActivity"
    }
}

/**
 * These extensions look up row child views by id on each access and are used by the adapter on
 * inflated rows.
 */
private val View.addressTextView get() = findViewById<TextView>(R.id.addressTextView)
private val View.accuracy_label get() = findViewById<View>(R.id.accuracy_label)
private val View.accuracy_text get() = findViewById<TextView>(R.id.accuracy_text)
private val View.time_text get() = findViewById<TextView>(R.id.time_text)
private val View.score_text get() = findViewById<TextView>(R.id.score_text)
private val View.score_button get() = findViewById<View>(R.id.score_button)
