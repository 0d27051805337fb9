/*
 * Maps the policy name set in string resources to its list of rules: a single six-digit rule, or
 * MinLengthRule(15) combined with four character rules. The policy is compared with other resource
 * strings, so it follows the active resource configuration.
 */
package com.jalvavo.common.password

import android.content.Context
import com.jalvavo.common.R

fun resolvePasswordRules(context: Context): List<PasswordRule> {
    val resolved = context.getString(R.string.password_rule_policy)
    // Any other policy string throws, so a misconfigured resource fails as soon as the rules are
    // resolved.
    return when (resolved) {
        context.getString(R.string.password_rule_policy_6_digits) -> {
            listOf(
                FixedAmountOfDigitsRule(6)
            )
        }
        context.getString(R.string.password_rule_policy_min_15_complex_symbols) -> listOf(
            MinLengthRule(15),
            LowercaseRequiredRule,
            UppercaseRequiredRule,
            DigitRequiredRule,
            SpecialCharacterRequiredRule
        )
        else -> throw Exception("Unsupported password policy")
    }
}
