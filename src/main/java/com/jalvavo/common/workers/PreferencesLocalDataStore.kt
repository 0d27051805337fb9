package com.jalvavo.common.workers

import android.content.Context
import androidx.preference.PreferenceManager
import com.jalvavo.common.applicationResources
import com.jalvavo.common.utils.objectMapper
import kotlin.reflect.KClass

/**
 * Stores data in shared preferences as JSON.
 *
 * @param key - key to save/load data
 * @param clazz - class of type D to convert saved JSON string to the object instance
 */
open class PreferencesLocalDataStore<D : Any>(protected val key: String, private val clazz: KClass<D>) : LocalDataStore<D> {

    override fun loadData(): D? {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context())
        val string = preferences.getString(key, null)
        if (string != null) {
            return objectMapper().fromJson(string, clazz.java)
        }
        return null
    }

    override fun storeData(data: D): StoreDataResult<D> {
        val loadedData = loadData()
        // Comparison uses D's equals; when nothing is stored yet, any data counts as a change and
        // the previous value is null.
        if (loadedData != data) {
            saveToPrefs(data)
            return StoreDataResult(true, loadedData)
        }
        return StoreDataResult(false, loadedData)
    }

    open fun saveToPrefs(data: D) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context())
        val edit = preferences.edit()
        edit.putString(key, objectMapper().toJson(data))
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so a
        // following loadData sees the new value.
        edit.apply()
    }

    private fun context() = applicationResources().context
}
