package com.jalvavo.officer

import com.jalvavo.model.Parole

const val USER_LOGGED_IN_KEY = "USER_LOGGED_IN"

/**
 * Sorts by last name, then first name, ignoring case; a missing name sorts as an empty string, so
 * ahead of any named entry.
 */
private val LastNameFirstNameComparator =
        compareBy<Parole, String>(String.CASE_INSENSITIVE_ORDER, { it.offender.lastName ?: "" })
                .thenBy(String.CASE_INSENSITIVE_ORDER) { it.offender.firstName ?: "" }
