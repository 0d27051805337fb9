/*
 * Shows the low-storage popup from an activity through showSelfIfNotPresent, under the fragment
 * tag LOW_STORAGE.
 */
package com.jalvavo.common.ui

import androidx.appcompat.app.AppCompatActivity
import com.jalvavo.common.utils.showSelfIfNotPresent

fun AppCompatActivity.showLowStoragePopup() {
    LowStoragePopup()
            .showSelfIfNotPresent(supportFragmentManager, "LOW_STORAGE")
}
