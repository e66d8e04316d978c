/*
 * Callback for refreshing remote settings: onSuccess receives the AccountResponse, and onError
 * receives the failure.
 */
package com.jalromex.sleepstories.data.account

import com.jalromex.sleepstories.data.model.network.AccountResponse

interface OnRefreshRemoteSettingsListener {
    fun onSuccess(accountResponse: AccountResponse)
    fun onError(error: Throwable)
}
