/*
 * Keeps the officer's assigned paroles in private SharedPreferences as a single Gson JSON string
 * wrapped in ParolesList. getCurrent returns an empty list when nothing is stored. setCurrent
 * replaces the whole list and writes with apply, which saves to disk asynchronously.
 */
package com.jalvavo.officer

import android.content.Context

import com.jalvavo.model.Parole
import com.google.gson.Gson

class ParolesCache(val context: Context) {

    companion object {
        private const val PREFERENCE_FILE = "com.jalvavo.assignedParoles"
        private const val ASSIGNED_PAROLES_KEY = "AssignedParoles"
    }

    fun getCurrent(): List<Parole> {
        val paroles = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE).getString(ASSIGNED_PAROLES_KEY, "")
        // A missing key yields the default empty string, so a missing key and an empty stored
        // value both give an empty list.
        return if (paroles.isNullOrEmpty()) {
            emptyList<Parole>()
        } else {
            Gson().fromJson(paroles, ParolesList::class.java).paroles
        }
    }

    fun setCurrent(value: List<Parole>) {
        val paroles = ParolesList(value)
        val json = Gson().toJson(paroles)
        val editor = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE).edit()
        editor.putString(ASSIGNED_PAROLES_KEY, json)
        editor.apply()
    }
}
