/*
 * Gets the GalneZa response by passing the call straight to BillingApi.getGalneZa, with no caching
 * or mapping.
 */
package com.jalromex.sleepstories.data.galneza

import com.jalromex.sleepstories.networking.restapi.BillingApi
import com.jalromex.sleepstories.networking.restapi.account.GalneZaResponse

class GalneZaRemoteDataSource(val api: BillingApi) : GalneZaDataSource {
    override suspend fun getGalneZa(): GalneZaResponse = api.getGalneZa()
}
