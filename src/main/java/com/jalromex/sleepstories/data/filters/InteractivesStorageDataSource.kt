/*
 * Declares a store for one interactives response that can be saved, read back (null when absent)
 * and cleared.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.networking.restapi.interactive.InteractivesResponse

interface InteractivesStorageDataSource {
    fun saveInteractivesResponse(interactivesResponse: InteractivesResponse)

    fun getInteractivesResponse(): InteractivesResponse?

    fun clear()
}
