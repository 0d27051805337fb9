package com.jalvavo.common

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.jalvavo.model.Job

/**
 * Only the visible page is resumed; the other pages stop at STARTED.
 */
class JobsPagerAdapter(fm: FragmentManager, private val context: Context): FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var jobsList: List<Job> = emptyList()
        set(value) {
            field = value
            // Together with POSITION_NONE, every page is rebuilt for the new list.
            notifyDataSetChanged()
        }

    override fun getItem(position: Int): Fragment {
        return JobDetailFragment.newInstance(jobsList[position])
    }

    override fun getCount(): Int {
        return jobsList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Define the title text of the pages of the view pager
        // If the employer exists and is not blank, use it. Otherwise put some default text.
        return jobsList.getOrNull(position)?.employer.takeUnless { it.isNullOrBlank() } ?: context.getString(R.string.jobNumber, position)
    }

    override fun getItemPosition(item: Any): Int {
        // Returning POSITION_NONE makes the pager recreate its pages after notifyDataSetChanged().
        return PagerAdapter.POSITION_NONE
    }
}
