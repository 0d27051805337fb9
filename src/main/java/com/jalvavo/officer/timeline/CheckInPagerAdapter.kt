/*
 * Feeds a two-page pager for one check-in: position 0 is the map page and any other position is
 * the photo page. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the
 * resumed state.
 */
package com.jalvavo.officer.timeline

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.jalvavo.model.CheckIn

internal class CheckInPagerAdapter(private val checkIn: CheckIn,
                          fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> CheckInMapFragment.newInstance(checkIn)
            else -> CheckInImageFragment.newInstance(checkIn)
        }
    }

    override fun getCount(): Int {
        return 2
    }
}
