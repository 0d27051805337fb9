/*
 * Keeps the officer and officer settings as Gson JSON in the default shared preferences, with an
 * in-memory copy of each in this object. Readers return the memory copy first, otherwise decode
 * the stored string and keep the result, while writers store the JSON and update memory. signOut
 * clears only memory, so stored values are read back on the next load.
 */
package com.jalvavo.officer

import android.content.Context
import androidx.preference.PreferenceManager
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.model.Officer
import com.google.gson.Gson

object OfficerManagerUtils {

    private const val TAG = "OfficerManagerUtils"

    private var officer: Officer? = null
    private var officerSettings: OfficerSettings? = null

    fun hasOfficer(context: Context): Boolean {
        // Checks only the stored key, never the memory copy.
        return PreferenceManager.getDefaultSharedPreferences(context).contains(PREF_OFFICER)
    }

    fun getOfficerSettings(context: Context): OfficerSettings? {
        // Once cached, preferences are not read again, so later outside changes are not seen.
        var result = officerSettings
        if (result != null) {
            return result
        }
        val str = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("OfficerSettings", "")
        // A missing key falls back to an empty string, which leaves the cache null.
        if (str.isNullOrEmpty()) {
            return null
        }
        officerSettings = Gson().fromJson(str, OfficerSettings::class.java)
        result = officerSettings
        return result
    }

    fun saveSettings(context: Context, settings: OfficerSettings?) {
        // Null settings change neither storage nor memory; only the log runs.
        if (settings != null) {
            val str = Gson().toJson(settings)
            PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
                putString("OfficerSettings", str)
                apply()
            }
            // Memory is updated as soon as the write is queued, so readers see the new settings
            // immediately.
            officerSettings = settings
        }
        TrackerLog.d(TAG, "OfficerSettings cached $settings")
    }

    fun saveOfficer(officer: Officer, context: Context) {
        val str = Gson().toJson(officer)
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(PREF_OFFICER, str)
                .apply()
        TrackerLog.d(TAG, "Saved officer")
        OfficerManagerUtils.officer = officer
    }

    fun loadOfficer(context: Context): Officer? {
        val cached = officer
        if (cached != null) {
            return cached
        }
        val officerStr = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREF_OFFICER, null)
        // A blank stored string counts as no officer.
        if (officerStr.isNullOrBlank()) {
            return null
        }
        officer = Gson().fromJson(officerStr, Officer::class.java)
        val offc = officer
        return offc
    }

    private const val PREF_OFFICER = "Officer"

    fun signOut() {
        officer = null
        officerSettings = null
    }
}
