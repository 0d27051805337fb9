/*
 * Holds one pager page's settings, an optional title and a required fragment-creating lambda; each
 * setter returns the builder so calls can chain.
 */
package com.jalvavo.common.fragments

import androidx.fragment.app.Fragment

class FragmentItemBuilder {
    internal var title : CharSequence? = null
    internal lateinit var fragmentBuilder : () -> Fragment

    fun title( title : CharSequence ) : FragmentItemBuilder {
        this.title = title
        return this
    }

    fun fragmentBuilder(fragmentBuilder : () -> Fragment) : FragmentItemBuilder {
        this.fragmentBuilder = fragmentBuilder
        return this
    }
}
