/*
 * Connects to the Google Play billing library and keeps, for each registered in-app SKU, a flow of
 * product details and a flow of purchase state. Callers register a SKU with addSkuToFlows. Once
 * something collects that SKU's details, the SKU joins the known set, queryProductDetails fetches
 * details for every known SKU, and processProductDetails stores each result in the SKU's flow.
 * Purchase results reaching onPurchasesUpdated become PurchasedInAppProduct events and SKU states,
 * while failures go to errorsFlow. Connection setup and loss arrive through onBillingSetupFinished
 * and onBillingServiceDisconnected, which either query details or retry with a doubling delay.
 */
package com.jalromex.sleepstories.networking.restapi.billing

import android.app.Activity
import android.content.Context
import android.os.SystemClock

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a_2
import com.android.billingclient.api.d_2
import com.android.billingclient.api.f_2
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository

import fn.b1_2
import fn.g_2
import fn.l0_2
import fn.v0_2

import `in`.c_2
import `in`.i0_2
import `in`.r_2
import `in`.s_2
import `in`.w_2
import `in`.y_2

import java.math.BigDecimal

import kotlin.math.min

import l8.e_2
import l8.l_2

import vf.k_2

import timber.log.Timber

/**
 * Delay before the first retry. Each retry doubles it up to RECONNECT_TIMER_MAX_TIME_MILLISECONDS,
 * giving 1000, 2000, 4000 ms and so on, until 512000 would double to 1024000 and is clamped to
 * 900000.
 */
private const val RECONNECT_TIMER_START_MILLISECONDS = 1000L
private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 900000L
/**
 * Retries are scheduled while reconnectCount is at most this value, so counts 0 through 5 each
 * allow one more attempt.
 */
private const val RECONNECT_MAX_ATTEMPTS = 5
private const val RECONNECT_TIMER_EXPONENTIAL_BACKOFF_CONSTANT = 2
/**
 * One hour. Details older than this are re-queried when a SKU's details flow gains collectors.
 */
private const val CACHE_VALIDITY_MILLISECONDS = 3600000L
/**
 * Prices arrive in micros and this is used as the BigDecimal scale, so an unscaled 1990000 becomes
 * 1.99.
 */
private const val MICROS_EXPONENT = 6

class IAPGoogleBillingDataSource(
    applicationContext: Context,
    private val defaultScope: l0_2,
    featureFlagRepository: FeatureFlagRepository
) : l_2, e_2 {
    /**
     * Built once in init and never reassigned. Every call on it goes through ?., so a null client
     * turns those calls into no-ops.
     */
    internal var billingClient: a_2? = null
    internal val tag = "IAPBillingDS"
    /**
     * Counts retries scheduled by the backoff path. queryProductDetails sets it back to 0 when it
     * finds the client not ready, which reopens the retry budget.
     */
    private var reconnectCount = 0
    /**
     * Grows on each retry and returns to the start value only after a successful setup. The
     * reconnectCount reset in queryProductDetails leaves it unchanged.
     */
    private var reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS

    // Time of the last product details response.
    // We re-query if older than CACHE_VALIDITY_MILLISECONDS or for
    // new skus
    private var lastProductDetailsResponseTime: Long = 0

    /**
     * Receives errors from details responses and purchase updates, and is exposed to callers
     * through observeErrors.
     */
    private val errorsFlow: r_2<Exception> = y_2.b(extraBufferCapacity = 1)

    /**
     * One details flow per SKU registered through addSkuToFlows. Each value stays null until a
     * successful response names that SKU, and purchaseProduct and onPurchasesUpdated read the
     * current value directly.
     */
    private val productDetailsMap: MutableMap<String, s_2<com.android.billingclient.api.e_2?>> = HashMap()
    /**
     * Filled in the same step as productDetailsMap, so both maps share the same keys. Purchase
     * handling treats a SKU missing here as unknown.
     */
    private val skuStateMap: MutableMap<String, s_2<SkuState>> = HashMap()

    /**
     * Fed only by onPurchasesUpdated and handed to callers through getNewPurchases.
     */
    private val newPurchaseFlow: r_2<PurchasedInAppProduct> = y_2.b(extraBufferCapacity = 1)

    /**
     * The SKUs sent in each details query. A SKU is added only when its details flow gains
     * collectors, not when addSkuToFlows is called.
     */
    private val knownInAppConsumableSKUs: MutableSet<String> = mutableSetOf()

    init {
        Timber.tag(tag).d("Initiating connection to Billing Client")
        // This object, which implements the callbacks below, is passed both to c() while building
        // the client and to j(). Those callbacks then drive the details queries and the retries.
        billingClient = a_2.f(applicationContext)
            .c(this)
            .b()
            .a()

        billingClient?.j(this)
    }

    /**
     * Handles one details response. The error codes reach observers, other failure codes are only
     * logged, and on success each "inapp" entry is written to its SKU's flow. The response time
     * recorded at the end decides whether the next freshness check re-queries.
     */
    private fun processProductDetails(
        billingResult: d_2,
        productDetails: List<com.android.billingclient.api.e_2>
    ) {
        val responseCode: Int = billingResult.b()
        val debugMessage: String = billingResult.a()

        when (responseCode) {
            -2,
            -1,
            1,
            2,
            3,
            4,
            5,
            6,
            7,
            8 -> {
                // These are known error statuses
                val errorMessage = "onSkuDetailsResponse: $responseCode $debugMessage"
                // Only the debug message travels in the emitted k_2. The numeric code appears only
                // in the log line.
                errorsFlow.a(k_2(debugMessage))
                Timber.tag(tag).e(errorMessage)
            }
            0 -> {
                Timber.tag(tag).d("onSkuDetailsResponse: $debugMessage")
                if (productDetails.isEmpty()) {
                    Timber.tag(tag)
                        .e(
                            "processProductDetailsResponse: " +
                                "Found null or empty SkuDetails. " +
                                "Check to see if the SKUs you requested are " +
                                "correctly published " +
                                "in the Google Play Console."
                        )
                } else {
                    // Entries of any type other than "inapp" are skipped, even if their SKU was
                    // registered.
                    for (productDetail in productDetails.filter { it.c() == "inapp" }) {
                        val productId = productDetail.b()
                        val productType = productDetail.c()
                        val productDetailsOffer = productDetail.a()
                        val price = productDetailsOffer?.a()
                        val currency = productDetailsOffer?.c()
                        Timber.tag(tag).d("product: %s %s %s %s", productId, productType, price, currency)

                        // Only skus registered through addSkuToFlows have a flow
                        val value = productDetailsMap[productId]
                        // Setting this value is what lets getInAppProduct emit for the SKU and
                        // lets purchaseProduct proceed.
                        if (value != null) {
                            value.a(productDetail)
                        } else {
                            Timber.tag(tag).d("Unknown sku: $productId")
                        }
                    }
                }
            }
            else -> {
                Timber.tag(tag).e("onSkuDetailsResponse: $responseCode $debugMessage")
            }
        }

        // Any non-zero code stores minus one hour, which makes the next check stale. For example,
        // at elapsed time 10000: 10000 - (-3600000) = 3610000, which exceeds 3600000, so a query
        // is sent again.
        lastProductDetailsResponseTime = if (responseCode == 0) {
            SystemClock.elapsedRealtime()
        } else {
            -CACHE_VALIDITY_MILLISECONDS
        }
    }

    /**
     * Sends one details query covering every known SKU, but only when the client passes the
     * readiness checks. Otherwise it restarts the connection, and onBillingSetupFinished will
     * query once the result code is 0.
     */
    private fun queryProductDetails() {
        // Connection states 0 and 3 are DISCONNECTED and CLOSED
        if (billingClient?.d() == false || billingClient?.c() == 0 ||
            billingClient?.c() == 3
        ) {
            Timber.tag(tag).e("queryProductDetails: BillingClient is not ready")
            // Reset the retry counter and connect again
            reconnectCount = 0
            // The retry budget is cleared before reconnecting, so an earlier run of failed retries
            // does not block this attempt.
            billingClient?.j(this)
        } else {
            // Each known SKU becomes an "inapp" entry. An empty set leads to the log-only branch
            // and no query.
            val productList = knownInAppConsumableSKUs
                .map {
                    f_2.b_2
                        .a()
                        .b(it)
                        .c("inapp")
                        .a()
                }

            if (productList.isNotEmpty()) {
                val params = f_2
                    .a()
                    .b(productList)
                    .a()

                Timber.tag(tag)
                    .e("queryProductDetails: querying for product details for %s products", productList.size)

                // The response is handled inside this block, after the call returns. If
                // billingClient is null or the result carries no list, processProductDetails never
                // runs, and lastProductDetailsResponseTime keeps the stamp set in addSkuToFlows.
                g_2.d(defaultScope) {
                    val result: l8.g_2? =
                        g_2.g(b1_2.b()) {
                            this@IAPGoogleBillingDataSource.billingClient?.let {
                                l8.d_2.b(it, params)
                            }
                        }
                    result?.let {
                        val items: List<com.android.billingclient.api.e_2>? = it.b()
                        items?.let { safeSkuDetails ->
                            processProductDetails(it.a(), safeSkuDetails)
                        }
                    }
                }
            } else {
                Timber.tag(tag).d("queryProductDetails: No available sku's to query")
            }
        }
    }

    /**
     * Schedules one delayed reconnect while the budget lasts. After that, failures stop producing
     * further attempts until reconnectCount is reset.
     */
    private fun retryBillingServiceConnectionWithExponentialBackoff() {
        // Only retry a fixed number of times to save on
        // connection attempts
        if (reconnectCount <= RECONNECT_MAX_ATTEMPTS) {
            Timber.tag(tag).d("Restarting connection to Billing Client")
            // The block waits, reconnects, and only then doubles the delay and bumps the counter.
            // A failure reported before the wait ends still sees the old delay and count.
            g_2.d(defaultScope) {
                v0_2.a(reconnectMilliseconds)
                billingClient?.j(this@IAPGoogleBillingDataSource)
                // For example, 4000 becomes min(8000, 900000) = 8000.
                reconnectMilliseconds =
                    min(
                        reconnectMilliseconds * RECONNECT_TIMER_EXPONENTIAL_BACKOFF_CONSTANT.toLong(),
                        RECONNECT_TIMER_MAX_TIME_MILLISECONDS
                    )
                reconnectCount += 1
            }
        }
    }

    /**
     * Applies one purchase's state to the state flow of every SKU it lists. Unknown SKUs are
     * logged and skipped, and unrecognised state codes leave the flow unchanged.
     */
    private fun setSkuStateFromPurchase(purchase: Purchase) {
        for (purchaseSku in purchase.c()) {
            val stateFlow = skuStateMap[purchaseSku]
            if (stateFlow == null) {
                Timber.tag(tag)
                    .e(
                        "Unknown SKU %s Check to make sure SKU matches " +
                            "SKUS in the Play developer console.",
                        purchaseSku
                    )
                continue
            } else {
                when (purchase.d()) {
                    // PURCHASED
                    1 -> {
                        if (purchase.i()) {
                            stateFlow.a(SkuState.PURCHASED_AND_CONSUMED)
                        } else {
                            stateFlow.a(SkuState.PURCHASED_NOT_CONSUMED)
                        }
                    }
                    // PENDING
                    2 -> {
                        stateFlow.a(SkuState.PENDING)
                    }
                    // UNSPECIFIED_STATE
                    0 -> {
                        stateFlow.a(SkuState.NOT_PURCHASED)
                    }
                    else -> {
                        Timber.tag(tag)
                            .e("Purchase in unknown state: %s", purchase.d())
                    }
                }
            }
        }
    }

    /**
     * Sets up the details and state flows for a SKU, along with a watcher that queries details
     * when something starts collecting. A SKU already in knownInAppConsumableSKUs is skipped.
     */
    fun addSkuToFlows(sku: String) {
        if (!knownInAppConsumableSKUs.contains(sku)) {
            val localProductDetails = i0_2.a<com.android.billingclient.api.e_2?>(null)

            val localSkuStateFlow = i0_2.a(SkuState.NOT_PURCHASED)

            // Number of collectors of this sku's product details
            val flow = localProductDetails.c()

            // Turns the collector count into whether anyone is collecting the SKU's details.
            val knownSkusFlow = object : c_2<Boolean> {
                override suspend fun collect(collector: `in`.d_2<Boolean>) {
                    flow.collect { collector.emit(it > 0) }
                }
            }

            // Once the product details gain collectors, re-query Google
            // if the sku is new or the cached details are stale
            val queryDataFlow =
                `in`.e_2.w(
                    `in`.e_2.i(knownSkusFlow),
                    fresh@{ hasProducts: Boolean ->
                        // We just want to update if we didn't update recently
                        if (hasProducts && (
                                !knownInAppConsumableSKUs.contains(sku) || (SystemClock.elapsedRealtime() - lastProductDetailsResponseTime) > CACHE_VALIDITY_MILLISECONDS
                                )
                        ) {
                            // The time is stamped before the query, so other SKUs that gain
                            // collectors within the hour do not each send a query. The SKU is
                            // added before queryProductDetails so the query includes it. For
                            // example, with now at 5000000 and the last response at 1000000, the
                            // gap of 4000000 exceeds 3600000 and triggers a query.
                            lastProductDetailsResponseTime = SystemClock.elapsedRealtime()
                            Timber.tag(tag).d("Skus not fresh, re-querying")
                            knownInAppConsumableSKUs.add(sku)
                            queryProductDetails()
                        }
                    }
                )

            // The freshness chain is tied to defaultScope here. Without this call, the check above
            // never runs and no query is sent.
            `in`.e_2.s(
                queryDataFlow,
                defaultScope
            )

            // The maps are filled only after the watcher is wired. processProductDetails and the
            // purchase handlers find nothing for the SKU before this step.
            productDetailsMap[sku] = localProductDetails
            skuStateMap[sku] = localSkuStateFlow
        } else {
            Timber.tag(tag).d("Already setup flows for this SKU, skipping setup")
        }
    }

    /**
     * Returns null for a SKU that was never registered. Otherwise it returns a flow that stays
     * silent while the details or their offer are null, then emits an InAppProduct.
     */
    fun getInAppProduct(sku: String): c_2<InAppProduct>? {
        return productDetailsMap[sku]?.let { flow ->
            object : c_2<InAppProduct> {
                override suspend fun collect(collector: `in`.d_2<InAppProduct>) {
                    flow.collect { productDetail ->
                        val productDetailsOffer = productDetail?.a()
                        var itemProduct: InAppProduct? = null
                        if (productDetail != null && productDetailsOffer != null) {
                            Timber.tag(tag).d("Returning product: %s", productDetailsOffer)

                            val price = productDetailsOffer.a()
                            val priceCurrencyCode = productDetailsOffer.c()
                            // Converts micros to a unit price, for example 4990000 becomes 4.99.
                            val googlePriceInDouble = BigDecimal
                                .valueOf(productDetailsOffer.b(), MICROS_EXPONENT)
                                .toDouble()

                            itemProduct =
                                InAppProduct(
                                    sku = sku,
                                    price = price,
                                    priceCurrencyCode = priceCurrencyCode,
                                    priceValue = googlePriceInDouble
                                )
                        }
                        if (itemProduct != null) {
                            collector.emit(itemProduct)
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives collectors access to the purchases emitted by onPurchasesUpdated.
     */
    fun getNewPurchases(): w_2<PurchasedInAppProduct> {
        return `in`.e_2.a(newPurchaseFlow)
    }

    /**
     * Gives collectors access to details and purchase errors.
     */
    fun observeErrors(): w_2<Exception> {
        return `in`.e_2.a(errorsFlow)
    }

    /**
     * Losing the service goes straight to the backoff path, so reconnecting depends on the
     * remaining retry budget.
     */
    override fun onBillingServiceDisconnected() {
        retryBillingServiceConnectionWithExponentialBackoff()
    }

    /**
     * Setup result code 0 resets the delay and queries details for all known SKUs. Any other code
     * falls back to the backoff retry.
     */
    override fun onBillingSetupFinished(billingResult: d_2) {
        val responseCode: Int = billingResult.b()
        val debugMessage: String = billingResult.a()
        Timber.tag(tag)
            .d("onBillingSetupFinished: $responseCode $debugMessage")
        if (responseCode == 0) {
            // The billing client is ready.
            // Let's attempt to query all known products IDs

            reconnectMilliseconds =
                RECONNECT_TIMER_START_MILLISECONDS
            // The query runs in a block on defaultScope instead of directly inside the callback.
            g_2.d(defaultScope) {
                queryProductDetails()
            }
        } else {
            retryBillingServiceConnectionWithExponentialBackoff()
        }
    }

    /**
     * Handles purchase results. Code 0 emits events and updates states, code 1 and all other codes
     * emit errors.
     */
    override fun onPurchasesUpdated(
        billingResult: d_2,
        purchases: List<Purchase>?
    ) {
        when (billingResult.b()) {
            // OK
            0 -> {
                if (purchases != null) {
                    for (purchase in purchases) {
                        for (purchaseSku in purchase.c()) {
                            val productDetails = productDetailsMap[purchaseSku]
                            if (skuStateMap[purchaseSku] == null) {
                                Timber.tag(tag).d("Unknown SKU %s.", purchaseSku)
                            } else if (productDetails != null && purchase.d() == 1) {
                                // If details have not arrived yet, the event carries an empty
                                // description, an empty price and a value of 0.0.
                                val itemDescription =
                                    productDetails.value?.a()?.a() ?: ""
                                val itemLocalisedPrice =
                                    productDetails.value?.a()?.c() ?: ""
                                val priceValue = productDetails.value?.a()?.b() ?: 0L
                                val itemGoogleValue: Double = BigDecimal
                                    .valueOf(priceValue, MICROS_EXPONENT)
                                    .toDouble()
                                // Only purchases with state 1 produce an event, once per known SKU
                                // listed on the purchase.
                                newPurchaseFlow.a(
                                    PurchasedInAppProduct(
                                        productName = purchaseSku,
                                        productDescription = itemDescription,
                                        localizedPrice = itemLocalisedPrice,
                                        googlePriceValue = itemGoogleValue,
                                        receipt = purchase.f()
                                    )
                                )
                            }
                        }

                        // Runs for every purchase in the list, so pending ones update their state
                        // even though they emit no event.
                        setSkuStateFromPurchase(purchase)
                    }
                } else {
                    Timber.tag(tag).d("Null Purchase List Returned from OK response!")
                }
            }
            // USER_CANCELED
            1 -> {
                Timber.tag(tag).d("onPurchasesUpdated: User canceled the purchase")
                val errorMessage =
                    "onSkuDetailsResponse: ${billingResult.b()} " +
                        "${billingResult.a()}"
                // A cancellation emits a new vf.l_2 instead of a k_2 carrying the debug message.
                errorsFlow.a(vf.l_2())
                Timber.tag(tag).e(errorMessage)
            }
            else -> {
                val errorMessage =
                    "onSkuDetailsResponse: ${billingResult.b()} " +
                        "${billingResult.a()}"
                errorsFlow.a(k_2(billingResult.a()))
                Timber.tag(tag).e(errorMessage)
            }
        }
    }

    /**
     * Starts the purchase flow for a SKU whose details have already been loaded. The purchase
     * result itself comes back later through onPurchasesUpdated.
     */
    fun purchaseProduct(
        activity: Activity,
        sku: String
    ): Boolean {
        val skuDetails = productDetailsMap[sku]?.value
        skuDetails?.let {
            val productDetailsParamsList =
                com.android.billingclient.api.c_2.b_2
                    .a()
                    .c(it)
                    .a()

            val billingFlowParams =
                com.android.billingclient.api.c_2.a()
                    .b(listOf(productDetailsParamsList))
                    .a()

            val billingResult = billingClient?.e(activity, billingFlowParams)
            if (billingResult != null && billingResult.b() == 0) {
                Timber.tag(tag).d("Billing flow in progress")
            } else {
                Timber.tag(tag).e("Billing failed: + %s", billingResult?.a())
            }
            // True only when a client exists and the launch call returned code 0. A null client
            // counts as a failure.
            return billingResult != null && billingResult.b() == 0
        } ?: run {
            // Reached when the SKU was never registered or its details have not arrived yet.
            Timber.tag(tag).e("Product details not found for: $sku")
            return false
        }
    }
}
