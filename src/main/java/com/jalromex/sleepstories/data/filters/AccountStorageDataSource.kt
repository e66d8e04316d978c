/*
 * Contract for storing one account response: read it (nullable), save it, or clear it.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.model.network.AccountResponse

interface AccountStorageDataSource {
    fun getResponse(): AccountResponse?
    fun saveResponse(response: AccountResponse)
    fun clear()
}
