package com.jalvavo.officer.timeline

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SearchView

internal class CustomSearchView : SearchView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttributes: Int) : super(context,
        attributeSet,
        defStyleAttributes)

    private var ignoreTextChange = false

    override fun onActionViewCollapsed() {
        // The flag is true only while the superclass collapses, so text changes fired by
        // collapsing can be told apart from typing.
        ignoreTextChange = true
        super.onActionViewCollapsed()
        ignoreTextChange = false
    }

    /**
     * By calling this method during [SearchView.OnQueryTextListener.onQueryTextChange] you can ignore the event caused
     * by collapsing the action view.
     */
    fun shouldIgnoreTextChange(): Boolean = ignoreTextChange
}
