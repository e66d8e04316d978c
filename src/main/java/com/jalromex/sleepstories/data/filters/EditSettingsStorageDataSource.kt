/*
 * Abstract store for one cached EditSettings value that can be read, saved and cleared.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.model.EditSettings

interface EditSettingsStorageDataSource {
    fun getEditSettings(): EditSettings?
    fun saveEditSettings(editSettings: EditSettings)
    fun clear()
}
