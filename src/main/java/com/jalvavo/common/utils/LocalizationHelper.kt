/*
 * Chooses locales and builds string comparators from the device's configured locale list,
 * restricted to the supported languages. Comparator creation walks a preference-ordered locale
 * list and returns a collator for the first language the platform collator also supports, using
 * ICU on API 24 and later and java.text otherwise, and falls back to plain String ordering.
 */
package com.jalvavo.common.utils

import android.icu.text.Collator as ICUCollator
import android.os.Build
import androidx.annotation.VisibleForTesting
import androidx.core.os.ConfigurationCompat
import com.jalvavo.common.context
import java.util.Comparator
import java.util.Locale
import kotlin.LazyThreadSafetyMode

object LocalizationHelper {

    /**
     * Matched against Locale.language, so any region of English or Spanish qualifies.
     */
    private val supportedLocales = arrayOf("en", "es")

    private val defaultComparator: Comparator<String> by lazy(LazyThreadSafetyMode.NONE) { compareBy<String> { it }}
    private val availableCollatorLocales by lazy(LazyThreadSafetyMode.NONE) { availableLocales() }

    fun pickLocaleToUse(): Locale {
        val userLocales = ConfigurationCompat.getLocales(context().resources.configuration)
        // Keeps the user's preference order: with fr-FR then es-MX configured, es-MX is returned.
        return (0 until userLocales.size()).mapNotNull { userLocales[it] }
            .firstOrNull { supportedLocales.contains(it.language) } ?: Locale.US // Default to US if no supported match found
    }

    /**
     * Distinct language codes from the configured locales, in preference order, including
     * unsupported ones.
     */
    fun userLanguages(): List<String> {
        val userLocales = ConfigurationCompat.getLocales(context().resources.configuration)
        val result = mutableListOf<String>()
        for (i in 0 until userLocales.size()) {
            val cur = userLocales[i]!!.language
            if (!result.contains(cur)) {
                result.add(cur)
            }
        }
        return result
    }

    /**
     * Returns a string comparator using locale to produce more friendly sort results (sort words the way the user expects)
     * Basic strings sorting (including compareBy<String> { it }) sorts upper-case and lower-case differently which is not what user expects.
     * String comparators obtained from this method sort strings the way app user expects.
     */
    fun localizedStringComparator (): Comparator<String> {
        val userLocales = ConfigurationCompat.getLocales(context().resources.configuration)
        val result = ArrayList<Locale>()
        for (i in 0 until userLocales.size()) {
            val cur = userLocales[i]!!
            if (supportedLocales.contains(cur.language)) {
                result.add(cur)
            }
        }
        // Supported languages the user did not configure are appended, so with only fr-FR set the
        // list becomes en then es, and English wins.
        supportedLocales.forEach { local ->
            if (!result.any { it.language ==  local}) {
                result.add(Locale(local))
            }
        }
        return createComparator(result)
    }

    private fun createComparator(locales: List<Locale>) : Comparator<String> {
        for (locale in locales) {
            // Availability is checked by language only, so the collator is built for the user's
            // full locale such as es-MX.
            if (availableCollatorLocales.any { it.language == locale.language }) {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ICUCollator.getInstance(locale).apply {
                        // Secondary strength treats case variants as equal but still separates
                        // accented letters.
                        strength = ICUCollator.SECONDARY
                        freeze()
                    } as Comparator<String>
                } else {
                    @Suppress("DEPRECATION")
                    java.text.Collator.getInstance(locale).apply {
                        strength = java.text.Collator.SECONDARY
                    } as Comparator<String>
                }
            }
        }
        return defaultComparator
    }

    @VisibleForTesting
    internal fun availableLocales() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        ICUCollator.getAvailableLocales()
    } else {
        @Suppress("DEPRECATION")
        java.text.Collator.getAvailableLocales()
    }
}
