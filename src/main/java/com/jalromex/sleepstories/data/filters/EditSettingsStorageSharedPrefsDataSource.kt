/*
 * Stores one EditSettings as a JSON string under a single SharedPreferences key, through a Moshi
 * adapter. A read returns null when the key is absent or the stored JSON cannot be parsed, so a
 * corrupt entry looks like an empty cache. A save replaces the previous string, and clear removes
 * the key.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences
import androidx.core.content.edit
import com.jalromex.sleepstories.data.model.EditSettings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import json.withCommonExtensions
import java.io.IOException

/**
 * SharedPreferences-based implementation of EditSettingsStorageDataSource.
 * Uses JSON serialization to store EditSettings data.
 */
class EditSettingsStorageSharedPrefsDataSource(
    val prefs: SharedPreferences,
) : EditSettingsStorageDataSource {

    private val EDIT_SETTINGS_KEY = "editSettingsKeyy"

    /**
     * Built on first access, so creating this class does no Moshi setup until the first read or
     * write.
     */
    private val moshi: Moshi by lazy {
        Moshi.Builder().withCommonExtensions()
    }

    private val jsonFiltersResponseAdapter: JsonAdapter<EditSettings> by lazy {
        moshi.adapter(EditSettings::class.java)
    }

    override fun getEditSettings(): EditSettings? {
        val editSettingsJson = prefs.getString(EDIT_SETTINGS_KEY, null) ?: return null
        return try {
            jsonFiltersResponseAdapter.fromJson(editSettingsJson)
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }
    }

    override fun saveEditSettings(editSettings: EditSettings) {
        val editSettingsJson = jsonFiltersResponseAdapter.toJson(editSettings)
        // The KTX edit block applies rather than commits by default, so the disk write happens
        // later, but later reads of prefs see the new value at once.
        prefs.edit {
            putString(EDIT_SETTINGS_KEY, editSettingsJson)
        }
    }

    override fun clear() {
        prefs.edit {
            remove(EDIT_SETTINGS_KEY)
        }
    }
}
