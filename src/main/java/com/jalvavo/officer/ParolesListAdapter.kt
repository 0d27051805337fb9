/*
 * Shows a list of paroles in a RecyclerView by inflating the given layout for each view holder and
 * binding the parole at that position from the constructor list. Every holder receives the same
 * memoized phone and address formatters and one shared click listener that dials, so cached
 * results are reused across rows.
 */
package com.jalvavo.officer

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.jalvavo.common.utils.memoize
import com.jalvavo.common.utils.startDial
import com.jalvavo.model.Address
import com.jalvavo.model.Parole
import com.jalvavo.model.dynamo.displayAsString
import com.jalvavo.officer.utils.PhoneUtils

class ParolesListAdapter(val context: Activity,
                         private val layoutResource: Int,
                         private val paroles: List<Parole>)
  : ListAdapter<Parole, ParoleViewHolder>(ParoleDiffCallBack) {

    private val cachedPhoneNumberFormatter = PhoneUtils::prettifyPhoneNumber.memoize(500)
    /**
     * The lambda passes the address id to memoize as the key, so addresses sharing an id map to
     * one cached entry.
     */
    private val cachedAddress = Address::displayAsString.memoize(500) { a: Address -> a.id }
    /**
     * Dials the number held in the clicked view's tag; a missing or non-String tag makes the cast
     * throw.
     */
    private val phoneCallListener = View.OnClickListener { view -> view.tag.let { it as String }.let { startDial(it, context) } }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParoleViewHolder {
        val view = LayoutInflater.from(context).inflate(layoutResource, parent, false)
        return ParoleViewHolder(view,
                cachedPhoneNumberFormatter,
                cachedAddress,
                phoneCallListener,
                context
        )
    }

    override fun onBindViewHolder(holder: ParoleViewHolder, position: Int) {
        // An out-of-range position gives null from runCatching, so the holder is left unbound
        // instead of the bind crashing.
        runCatching { paroles[position] }.getOrNull()?.let(holder::bind)
    }

    override fun getItemCount(): Int = paroles.size

}
