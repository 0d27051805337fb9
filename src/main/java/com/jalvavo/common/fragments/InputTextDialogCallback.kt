package com.jalvavo.common.fragments

/**
 * Callback for the results of an [InputTextDialogFragment].
 */
interface InputTextDialogCallback {
    /**
     * Is called when the user does not want to provide the information requested.
     *
     * @param tag the tag passed to [InputTextDialogFragment.show]
     */
    fun textInputCanceled(tag: String?)

    /**
     * Callback you implement to know when the user has completed inputting the information you needed.
     *
     *
     * If the string you pass to this method is not to your liking you can also return `false` to make the
     * dialog stay visible so the user can try again
     *
     * @param text the text provided
     * @param tag the tag passed to [InputTextDialogFragment.show]
     * @return `true` if the input is fine and the dialog is no longer necessary, `false` to keep the dialog
     * visible
     */
    fun textInputCompleted(text: String, tag: String?): Boolean
}
