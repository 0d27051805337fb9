package com.jalvavo.common

import com.google.android.material.snackbar.Snackbar

/**
 * A snack bar aware object is able to retrieve the current showing snackbar
 */
interface SnackbarAware {
    /**
     * Retrieves the current snack bar and might be null if one is not visible
     */
    fun currentSnackbar(): Snackbar?

    /**
     * Set the current snack bar. If there was already a snack bar, it will lose its reference
     */
    fun currentSnackbar(snackbar: Snackbar?)
}
