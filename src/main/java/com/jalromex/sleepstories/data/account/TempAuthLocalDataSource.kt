/*
 * Declares the local store for one set of temporary credentials, which can be read, replaced or
 * cleared.
 */
package com.jalromex.sleepstories.data.account

import com.jalromex.sleepstories.domain.authentication.TemporaryCredentials

interface TempAuthLocalDataSource {
    fun getCredentials(): TemporaryCredentials?
    fun storeCredentials(temporaryCredentials: TemporaryCredentials)
    fun clearCredentials()
}
