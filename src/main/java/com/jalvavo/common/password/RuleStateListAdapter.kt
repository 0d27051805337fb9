/*
 * Shows each rule state as a list row, using the callback in RuleState to diff rows; each row is
 * inflated from a layout and bound by the holder, which sets the rule's label and shows the check
 * mark only when the rule passes.
 */
package com.jalvavo.common.password

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalvavo.common.R

class RuleStateListAdapter : ListAdapter<RuleState, RuleStateListAdapter.RuleItemHolder>(RuleState.DIFF_CALLBACK) {
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RuleItemHolder {
    val itemView = LayoutInflater.from(parent.context)
      .inflate(R.layout.password_rule_state_list_item, parent, false)
    return RuleItemHolder(itemView)
  }

  override fun onBindViewHolder(
    holder: RuleItemHolder,
    position: Int
  ) {
    getItem(position)?.let { holder.bindTo(it) }
  }

  class RuleItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var label: TextView = itemView.findViewById(R.id.ruleLabel)
    var checked: View = itemView.findViewById(R.id.checked)

    fun bindTo(ruleState: RuleState) {
      val (rule, passed) = ruleState
      label.text = rule.label(itemView.context)
      // INVISIBLE keeps the mark's space in the layout while it is hidden.
      checked.visibility = if (passed) View.VISIBLE else View.INVISIBLE
    }
  }
}
