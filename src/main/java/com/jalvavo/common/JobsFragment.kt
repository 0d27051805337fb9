package com.jalvavo.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.jalvavo.common.utils.removeWithTag
import com.jalvavo.common.utils.showCustomizedProgress
import com.jalvavo.common.utils.showSelfIfNotPresent
import com.jalvavo.common.utils.showToast
import com.google.android.material.tabs.TabLayout

/**
 * UI to display a pager of jobs. This view is built with a view pager of [Fragment] per job
 */
class JobsFragment : Fragment() {
    private lateinit var jobsPager: ViewPager
    private lateinit var noDataView: TextView
    private lateinit var adapter: JobsPagerAdapter
    // Becomes true after the first result has been shown, so later updates keep the currently visible job.
    private var jobIndexRestored = false
    private lateinit var viewModel: JobsViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement JobLoader, so attaching to any other context fails here
        // rather than later.
        if (context !is JobLoader) throw ClassCastException("$context is not JobLoader")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_jobs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { host ->
            viewModel = ViewModelProvider(host).get(JobsViewModel::class.java)
            // The adapter uses the context only for page titles, so the application context is
            // enough.
            adapter = JobsPagerAdapter(childFragmentManager, host.applicationContext)
            jobsPager = view.findViewById(R.id.jobs_pager)
            noDataView = view.findViewById(R.id.no_data)
            jobsPager.adapter = adapter
            jobsPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Recording every selection lets the pager be restored to this job after the
                    // view is rebuilt.
                    viewModel.jobIndex.value = position
                }
            })
            val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
            // Tab labels come from the adapter's getPageTitle.
            tabLayout.setupWithViewPager(jobsPager)
            subscribeToModelUpdates(host)
        }
    }

    private fun subscribeToModelUpdates(host: FragmentActivity) {
        // The initial empty descriptor is delivered on subscribe and falls into the final branch
        // with no result.
        viewModel.loadJobsOperation.observe(viewLifecycleOwner, { descriptor ->
            if (descriptor.inProgress) {
                activity?.showCustomizedProgress(true)
                // A new load replaces any retry dialog from an earlier failure.
                host.supportFragmentManager.removeWithTag("RETRY_JOBS")
                noDataView.visibility = View.GONE
            } else if (descriptor.error != null) {
                // Display toast if data exists. If not, display retry dialog.
                noDataView.visibility = View.GONE
                activity?.let { host ->
                    host.showCustomizedProgress(false)
                    if (descriptor.hasResult) {
                        // Previously loaded data is still displayed
                        host.showToast(host.getString(R.string.error_failed_to_load_jobs))
                    } else {
                        // Nothing can be displayed without the jobs list, so offer a retry
                        val dialog: DialogFragment = RetryDialogFragment()
                        // The tag keeps repeated failures from stacking several retry dialogs.
                        dialog.showSelfIfNotPresent(host.supportFragmentManager, "RETRY_JOBS")
                    }
                }
            } else {
                // Remove loading indicators
                activity?.let { host ->
                    host.showCustomizedProgress(false)
                }
                host.supportFragmentManager.removeWithTag("RETRY_JOBS")
                if (descriptor.hasResult) {
                    // A true hasResult is taken to mean the result is set; a null here throws.
                    val jobsList = descriptor.result!!
                    adapter.jobsList = jobsList
                    // Show the no data message only when the loaded list is empty
                    noDataView.visibility = if (jobsList.isEmpty()) View.VISIBLE else View.GONE
                    // If the stored index is valid, restore the pager to it once
                    val jobIndex = viewModel.jobIndex.value!!
                    // Out-of-range indexes are ignored, e.g. a stored 3 with two jobs leaves the
                    // pager at its current page.
                    if (jobIndex >= 0 && !jobIndexRestored && jobIndex < jobsList.size) {
                        jobIndexRestored = true
                        jobsPager.setCurrentItem(viewModel.jobIndex.value!!, false)
                    }
                    // Set even when nothing was restored, so a later, longer list never makes the
                    // pager jump.
                    jobIndexRestored = true
                } else {
                    // No result available
                    noDataView.visibility = View.GONE
                }
            }
        })
    }
}
