/*
 * Pager adapter over a list of item builders: the count is the list size, titles come from each
 * builder, and each page's fragment is made by calling its lambda; only the visible page is
 * resumed.
 */
package com.jalvavo.common.fragments

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SimpleFragmentPagerAdapter(fragmentManager: FragmentManager,
                                 private val fragmentItemBuilders: List<FragmentItemBuilder>) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int) =
            fragmentItemBuilders[position].fragmentBuilder()

    override fun getCount() =
            fragmentItemBuilders.size

    override fun getPageTitle(position: Int) =
            fragmentItemBuilders[position].title

}
