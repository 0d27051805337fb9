/*
 * Collects page settings, one fresh FragmentItemBuilder per addFragment call, kept in call order,
 * which becomes page order; build hands this same list to a SimpleFragmentPagerAdapter for the
 * given manager.
 */
package com.jalvavo.common.fragments

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentPagerAdapterBuilder {

    private val itemBuilders = mutableListOf<FragmentItemBuilder>()

    fun addFragment(itemBuilder : FragmentItemBuilder.() -> Unit) =
            this.apply {
                itemBuilders.add(FragmentItemBuilder().apply(itemBuilder) )
            }

    fun build(fragmentManager: FragmentManager) : FragmentPagerAdapter =
            SimpleFragmentPagerAdapter(fragmentManager, itemBuilders)
}
