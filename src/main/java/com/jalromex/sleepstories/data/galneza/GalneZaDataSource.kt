/*
 * Abstracts fetching the GalneZa response so the repository does not depend on a concrete source.
 */
package com.jalromex.sleepstories.data.galneza

import com.jalromex.sleepstories.networking.restapi.account.GalneZaResponse

interface GalneZaDataSource {
    suspend fun getGalneZa(): GalneZaResponse
}
