/*
 * Exposes the price of one in-app product as a cold flow of Resource values by merging the billing
 * data source's product stream with its error stream. Each collection first passes the sku to the
 * data source, then looks up the product flow for it.
 */
package com.jalromex.sleepstories.data.billing

import com.jalromex.sleepstories.data.billing.inapp.InAppProduct
import com.jalromex.sleepstories.networking.restapi.billing.IAPBillingDataSource
import ui.components.Resource
import api.errors.UploadException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import timber.log.Timber

class IAPPricesRepository(
    private val billingDataSource: IAPBillingDataSource,
) {
    fun getPriceForSku(
        sku: String,
    ): Flow<Resource<InAppProduct>> = flow {
        // Runs again on every new collection, always before getInAppProduct is asked for the same
        // sku.
        billingDataSource.addSkuToFlows(sku)
        val inAppProduct = billingDataSource.getInAppProduct(sku)
        if (inAppProduct != null) {
            // InAppProduct values become Success, UploadException values are dropped by
            // mapNotNull, and any other value becomes ContentError; emission continues until both
            // merged flows complete.
            merge(inAppProduct, billingDataSource.observeErrors()).mapNotNull { value ->
                when (value) {
                    is InAppProduct -> Resource.Success(value)
                    is UploadException -> null
                    else -> {
                        // A value that is not an Exception gives a null cause, and the message
                        // then ends in "null".
                        val exception = value as? Exception
                        Timber.tag(TAG).d("Error while fetching price")
                        Resource.ContentError("Unknown error occurred ${exception?.message}", cause = exception)
                    }
                }
            }.collect { value ->
                emit(value)
            }
        } else {
            // With no product flow the collector receives nothing and the flow simply completes.
            Timber.tag(TAG).d("failure calling getInAppProduct(Sku)")
        }
    }

    companion object {
        const val TAG = "IAPPricesRepository"
    }
}
