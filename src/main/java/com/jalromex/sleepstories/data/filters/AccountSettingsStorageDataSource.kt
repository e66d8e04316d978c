/*
 * Contract for storing a single account settings response: read it back (nullable), save it, or
 * clear it.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.networking.restapi.AccountSettingsResponse

interface AccountSettingsStorageDataSource {
    fun getAccountSettingsResponse(): AccountSettingsResponse?
    fun saveAccountSettingsResponse(accountSettingsResponse: AccountSettingsResponse)
    fun clear()
}
