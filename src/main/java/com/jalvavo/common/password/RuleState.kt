/*
 * Pairs a password rule with its pass result and supplies the diff callback for lists of these
 * pairs.
 */
package com.jalvavo.common.password

import androidx.recyclerview.widget.DiffUtil

data class RuleState(
  val rule: PasswordRule,
  val passed: Boolean
) {
  companion object {
    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RuleState>() {
      override fun areItemsTheSame(oldItem: RuleState, newItem: RuleState): Boolean {
        return oldItem.rule == newItem.rule
      }

      override fun areContentsTheSame(
        oldItem: RuleState,
        newItem: RuleState
      ): Boolean {
        // Only the pass flag is compared, so a row redraws when its result flips.
        return oldItem.passed == newItem.passed
      }
    }
  }
}
