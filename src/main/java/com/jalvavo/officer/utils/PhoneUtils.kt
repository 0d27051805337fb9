package com.jalvavo.officer.utils

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

/**
 * A set of utilities to work with Phone Numbers
 *
 */
object PhoneUtils {
    /**
     * Country calling code for the US and Canada (+1).
     */
    private const val US_COUNTRY_CODE = 1
    private val instance = PhoneNumberUtil.getInstance()

    /**
     * Accepts raw phone number and prettifies it, so it looks good for end user
     */
    fun prettifyPhoneNumber(phone: String): String {
        try {
            // Parsed number, or null when it is not a valid number
            val callable = Callable<Phonenumber.PhoneNumber?> {
                // Default region "US": numbers without a leading + are parsed as US numbers.
                val number = instance.parse(phone, "US")
                if (number == null || instance.isValidNumber(number)) {
                    number
                } else {
                    null
                }
            }

            // Waits up to 300 ms on retry; a null result or a timeout falls back to the raw input.
            val number = performOperation(callable, 300) { it } ?: return phone

            // Check if it's probable US number
            if (number.hasCountryCode() && number.countryCode == US_COUNTRY_CODE) {
                // If so, then just use NATIONAL formatting option
                return instance.format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
            }

        } catch (ignored: Exception) {
        }

        // If everything else failed, then just return the original number
        return phone
    }

    /**
     * Runs the callable directly. Only on IllegalStateException does it retry once under a
     * timeout, and any other exception propagates. Only the retried result goes through
     * resultHandler.
     */
    inline fun <V> performOperation(
        callable: Callable<V>,
        timeout: Long = 2000,
        resultHandler: (V) -> V
    ): V {
        return try {
            callable.call()

        } catch (e: IllegalStateException) {
            // Retry inside a blocking coroutine; throws TimeoutCancellationException
            // if it does not finish within the timeout
            val result = runBlocking {
                // TimeoutCancellationException escapes to the caller when the timeout elapses.
                withTimeout(timeout) {
                    callable.call()
                }
            }
            resultHandler(result)
        }
    }
}
