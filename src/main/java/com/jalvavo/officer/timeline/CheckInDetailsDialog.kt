/*
 * Shows a check-in in a Material alert dialog with a custom toolbar title and a pager, switching
 * the toolbar's menu actions as pages change. The check-in arrives as JSON in the fragment
 * arguments under the event key. onCreateDialog decodes it and inflates both views, onCreateView
 * hands back the content view already inflated, and onViewCreated wires the toolbar and the pager.
 * Because of this, the dialog must be created before the view.
 */
package com.jalvavo.officer.timeline

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.jalvavo.common.utils.objectMapper
import com.jalvavo.model.CheckIn
import com.jalvavo.officer.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class CheckInDetailsDialog : DialogFragment() {
    companion object {

        private const val TAG = "CheckInDetailsDialog"
        /**
         * Must equal the top-level EXTRA_EVENT used by newFragmentInstance, or the arguments
         * lookup finds nothing.
         */
        private val EXTRA_EVENT = "event"

        /**
         * newFragmentInstance infers CheckInDetailsDialog as its type from this return type.
         */
        fun newInstance(checkIn: CheckIn): CheckInDetailsDialog {
            return newFragmentInstance(checkIn)
        }
    }

    lateinit var toolbar: Toolbar
    lateinit var customView: View
    lateinit var titleView: View
    private lateinit var checkIn: CheckIn

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the view inflated in onCreateDialog, which the dialog fragment calls before
        // this, so customView is already set.
        return customView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        checkIn = objectMapper().fromJson(requireNotNull(arguments).getString(EXTRA_EVENT), CheckIn::class.java)

        customView = requireNotNull(activity).layoutInflater.inflate(R.layout.check_in_details_dialog, null)
        titleView = requireNotNull(activity).layoutInflater.inflate(R.layout.toolbar_with_progress, null)

        return MaterialAlertDialogBuilder(requireNotNull(context), R.style.MyAlertDialogStyle)
            .setView(customView)
            .setCustomTitle(titleView)
            .create()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initializeTitle()

        val pager = customView.findViewById<ViewPager>(R.id.pager)
        pager.adapter = CheckInPagerAdapter(checkIn, childFragmentManager)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Page 0 hides the map action and shows the image action; any other page does the
                // reverse, so the visible action always moves to the other page.
                if (position == 0) {
                    toolbar.menu.findItem(R.id.action_map).isVisible = false
                    toolbar.menu.findItem(R.id.action_image).isVisible = true
                } else {
                    toolbar.menu.findItem(R.id.action_map).isVisible = true
                    toolbar.menu.findItem(R.id.action_image).isVisible = false
                }
            }
        })
    }

    private fun initializeTitle(): View {
        toolbar = titleView.findViewById(R.id.toolbar)
        toolbar.title = getString(R.string.check_in)
        toolbar.inflateMenu(R.menu.check_in_details_dialog)

        // Matches the state of page 0, which the pager shows first, because onPageSelected only
        // fires on later page changes.
        toolbar.menu.findItem(R.id.action_map)?.isVisible = false

        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_map -> {
                    (view?.findViewById<View>(R.id.pager) as ViewPager).currentItem = 0
                    true
                }
                R.id.action_image -> {
                    (view?.findViewById<View>(R.id.pager) as ViewPager).currentItem = 1
                    true
                }
                else -> false
            }
        }

        return titleView
    }
}
