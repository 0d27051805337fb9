/*
 * Checks the rules resolved from the app's configuration: their order and types, which rules
 * sample passwords break, and that the fixed-digits rule needs exactly six digits.
 */
package com.jalvavo.common.password

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordRulesTest {
    private val rules = resolvePasswordRules(RuntimeEnvironment.getApplication())

    /**
     * The rules the password fails, in configured order; an empty list means it passes all.
     */
    private fun broken(password: String) = rules.filterNot { it.satisfy(password) }

    @Test
    fun theConfiguredPolicyAsksForFifteenMixedCharacters() {
        assertEquals(listOf(MinLengthRule::class.java, LowercaseRequiredRule::class.java, UppercaseRequiredRule::class.java,
            DigitRequiredRule::class.java, SpecialCharacterRequiredRule::class.java), rules.map { it.javaClass })
        assertEquals(emptyList<PasswordRule>(), broken("Harbor-Lights-2024!"))
        // Thirteen characters with every character class present, so only the first rule, minimum
        // length, fails.
        assertEquals(listOf(rules[0]), broken("Short-Pass-1a"))
        // Lowercase letters, spaces and digits: the expected result shows a space does not count
        // as a special character.
        assertEquals(listOf(UppercaseRequiredRule, SpecialCharacterRequiredRule), broken("harbor lights 2024 ok"))
        assertEquals(listOf(DigitRequiredRule), broken("Harbor-Lights-Twenty!"))
    }

    @Test
    fun sixDigitsMeansExactlySixDigits() {
        val rule = FixedAmountOfDigitsRule(6)
        // A letter and a seventh digit both fail.
        assertEquals(listOf(true, false, false), listOf("123456", "12345a", "1234567").map(rule::satisfy))
    }
}
