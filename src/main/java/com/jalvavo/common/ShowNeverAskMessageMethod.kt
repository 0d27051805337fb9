package com.jalvavo.common

/**
 * When the user has denied a permission twice and checked the never ask checkbox, then asking for the permission
 * does not do anything and is just not possible.
 * This type tells how to notify that the user won't have to be asked anymore for this permission :
 * - [snackbar] shows a snackbar
 * - [alertDialog] shows an alert dialog
 */
enum class ShowNeverAskMessageMethod {
    /**
     * See the doc on [ShowNeverAskMessageMethod]
     */
    snackbar,
    /**
     * See the doc on [ShowNeverAskMessageMethod]
     */
    alertDialog
}
