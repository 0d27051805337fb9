/*
 * Collects speed-dial action items and then applies them to a `SpeedDialView` in one step. With no
 * items the view is hidden. One item turns the main button into that action. Two or more items
 * become an expandable menu.
 */
package com.jalvavo.officer

import android.view.View
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView

class FabBuilder(private val view: SpeedDialView, private val actionListener: SpeedDialView.OnActionSelectedListener) {
    private val items = mutableListOf<SpeedDialActionItem>()

    fun addActionItem(item: SpeedDialActionItem): FabBuilder {
        items.add(item)
        return this
    }

    /**
     * Clears earlier items first, so build can be called again with a fresh item set without
     * duplicating entries.
     */
    fun build(): SpeedDialView {
        view.clearActionItems()
        when {
            items.isEmpty() -> view.visibility = View.GONE
            else -> {
                view.visibility = View.VISIBLE
                // A single item is not added to the menu; the main button fires it directly,
                // skipping the expand step.
                if (items.size == 1) {
                    setActionItem(items[0])
                } else {
                    items.forEach { item ->
                        view.addActionItem(item)
                    }
                }
            }
        }
        return view
    }

    private fun setActionItem(item: SpeedDialActionItem) {

        view.close()
        view.mainFab.setImageDrawable(item.getFabImageDrawable(view.context))
        // Replaces the main button's click handling, so the view does not expand. The item is
        // forwarded to the same listener the menu would use.
        view.mainFab.setOnClickListener {
            actionListener.onActionSelected(item)
            view.close()
        }
    }
}
