/*
 * Wraps account storage in read-only properties that re-read it on every access. The account
 * property turns the stored response's user data into an AccountInfo, or gives null when either is
 * absent.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.account.AccountInfo
import com.jalromex.sleepstories.data.model.network.AccountResponse

class AccountCache(private val accountStorageDataSource: AccountStorageDataSource) {

    val account: AccountInfo?
        get() = accountStorageDataSource.getResponse()?.userResponse?.let {
            AccountInfo.Companion.Builder().userData(it).build()
        }

    val accountResponse: AccountResponse?
        get() = accountStorageDataSource.getResponse()
}
