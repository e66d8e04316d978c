/*
 * Contract for storing one AppConfig: read it (nullable), save it, or clear it.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.model.config.AppConfig

interface AppConfigStorageDataSource {
    fun getAppConfig(): AppConfig?
    fun saveAppConfig(appConfig: AppConfig)
    fun clear()
}
