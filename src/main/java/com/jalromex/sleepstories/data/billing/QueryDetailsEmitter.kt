/*
 * Adapts the callback-based querySkuDetailsAsync into an emitter source that delivers either the
 * mapped product list or a GoogleBillingDetailsQueryException.
 */
package com.jalromex.sleepstories.data.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetailsParams
import com.jalromex.sleepstories.data.model.TwilightProduct
import gh.r_2
import gh.t_2

class QueryDetailsEmitter(
    private val billingClient: BillingClient,
    private val params: SkuDetailsParams
) : t_2<List<TwilightProduct>> {

    override fun subscribe(emitter: r_2<List<TwilightProduct>>) {
        // The billing result argument is ignored, so only a null details list counts as a failure.
        // Nothing is emitted when emitter.c() returns true.
        billingClient.querySkuDetailsAsync(params) { _, details ->
            if (!emitter.c()) {
                if (details != null) {
                    emitter.a(details.map { StoreProductMapper.from(it) })
                } else {
                    emitter.onError(GoogleBillingDetailsQueryException())
                }
            }
        }
    }
}
