/*
 * Connects to Google Play Billing and exposes one-time in-app products, new purchases and billing
 * errors as coroutine flows. The constructor opens the connection; a successful setup queries
 * product details, while a failed or lost connection schedules a reconnect with a doubling delay.
 * Callers register each SKU with addSkuToFlows, which creates a details StateFlow and a
 * purchase-state StateFlow. The details flow's first subscriber, or one arriving after the details
 * are over an hour old, starts a query whose results feed those flows. purchaseProduct opens the
 * Play purchase screen from cached details, and onPurchasesUpdated turns the outcome into
 * new-purchase events, SKU state changes or errors.
 */
package com.jalromex.sleepstories.data.billing

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.queryProductDetails
import com.google.android.gms.internal.cast.p1_2
import com.jalromex.sleepstories.data.billing.inapp.InAppProduct
import com.jalromex.sleepstories.data.billing.inapp.PurchasedInAppProduct
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.networking.restapi.billing.IAPBillingDataSource
import errors.CancellationException
import api.errors.FailureException
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal

// try to reconnect a billing client
private const val RECONNECT_TIMER_START_MILLISECONDS = 1000L
private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 15 * 60 * 1000L
private const val RECONNECT_MAX_COUNT = 5

// try to requery product details after timer
private const val SKU_DETAILS_REQUERY_TIME = 60 * 60 * 1000L

/**
 * Registered as the client's purchase listener and connection listener, so purchase results, setup
 * completion and disconnection all call back into this object.
 */
class IAPGoogleBillingDataSource(
    applicationContext: Context,
    private val defaultScope: CoroutineScope,
    featureFlagRepository: FeatureFlagRepository,
) : IAPBillingDataSource,
    PurchasesUpdatedListener,
    BillingClientStateListener {
    private val tag = "IAPBillingDS"
    /**
     * Delay before the next reconnect attempt; it doubles after each attempt up to 900,000 ms and
     * returns to 1000 ms once setup succeeds.
     */
    private var reconnectMilliseconds = 1000L
    /**
     * Reconnect attempts made so far; no new attempt is scheduled once it exceeds 5. Only
     * queryProductDetails resets it to 0, when it finds the client not ready.
     */
    private var reconnectCount = 0
    /**
     * Latest ProductDetails per SKU, null until a query returns them. Keys come only from
     * addSkuToFlows, so details for unregistered SKUs are dropped.
     */
    private val productDetailsMap = HashMap<String, MutableStateFlow<ProductDetails?>>()

    /**
     * Purchase state per SKU, starting at NOT_PURCHASED and updated from purchase callbacks; it
     * has the same keys as productDetailsMap.
     */
    private val skuStateMap = HashMap<String, MutableStateFlow<SkuState>>()

    /**
     * Replays the last purchase to new collectors and buffers up to five more for slow collectors.
     */
    private val newPurchaseFlow = MutableSharedFlow<PurchasedInAppProduct>(1, 5)

    /**
     * SKUs included in each details query; a SKU joins only when its details flow first gets a
     * subscriber, not when it is registered.
     */
    private val knownInAppConsumableSKUs = mutableSetOf<String>()

    /**
     * Elapsed-realtime milliseconds used for the one-hour staleness check. It is set when a
     * subscriber starts a query and again when an OK response arrives.
     */
    private var lastProductDetailsResponseTime: Long = 0

    /**
     * Routes a details response: the listed failure codes go to errorsFlow as FailureException,
     * and OK results update the matching per-SKU details flows. In every case the time is then
     * recorded for the staleness check.
     */
    private fun processProductDetails(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        val responseCode: Int = billingResult.responseCode
        val debugMessage: String = billingResult.debugMessage

        when (responseCode) {
            // Codes not listed here reach the else branch and are only logged, not sent to
            // observers of observeErrors.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.USER_CANCELED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.ERROR,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
            -> {
                val errorMessage = "onSkuDetailsResponse: $responseCode $debugMessage"
                errorsFlow.tryEmit(FailureException(debugMessage))
                Timber.tag(tag).w(errorMessage)
            }
            BillingClient.BillingResponseCode.OK -> {
                Timber.tag(tag).i("onSkuDetailsResponse: $debugMessage")
                if (productDetailsList.isNullOrEmpty()) {
                    Timber.tag(tag).w(
                        "processProductDetailsResponse: " +
                            "Found null or empty SkuDetails. " +
                            "Check to see if the SKUs you requested are " +
                            "correctly published " +
                            "in the Google Play Console."
                    )
                } else {
                    // Only one-time products are kept, matching the INAPP type used when building
                    // the query.
                    productDetailsList.filter {
                        it.productType == "inapp"
                    }.forEach { newProduct: ProductDetails ->
                        val sku = newProduct.productId
                        val type = newProduct.productType
                        val price = newProduct.oneTimePurchaseOfferDetails?.formattedPrice
                        val currency = newProduct.oneTimePurchaseOfferDetails?.priceCurrencyCode
                        Timber.tag(tag).i(
                            "product: %s %s %s %s",
                            sku,
                            type,
                            price,
                            currency
                        )
                        // A returned product with no flow was never registered through
                        // addSkuToFlows and is only logged.
                        val product = productDetailsMap[sku]
                        if (product != null) {
                            product.tryEmit(newProduct)
                        } else {
                            Timber.tag(tag).i("Unknown sku: $sku")
                        }
                    }
                }
            }
            else -> {
                val errorMessage = "onSkuDetailsResponse: $responseCode $debugMessage"
                Timber.tag(tag).w(errorMessage)
            }
        }
        // Example: after a failure the stored value is −3,600,000, so at an elapsed time of 5,000
        // ms the difference is 3,605,000, which is over the hour, and the next subscriber
        // re-queries at once.
        lastProductDetailsResponseTime = when(responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                SystemClock.elapsedRealtime()
            }
            else -> {
                // Far enough in the past that the details count as stale and get re-queried
                -60 * 60 * 1000L
            }
        }
    }

    /**
     * Builds one query covering every SKU in knownInAppConsumableSKUs and processes the answer in
     * defaultScope; with no known SKUs it only logs.
     */
    private fun queryProductDetails() {
        // When the client is not usable, the query is dropped and a new connection is started; a
        // successful setup then calls this method again. Resetting the counter first gives a later
        // disconnect a fresh set of backoff attempts.
        if (billingClient?.isReady == false ||
            billingClient?.connectionState == BillingClient.ConnectionState.DISCONNECTED ||
            billingClient?.connectionState == BillingClient.ConnectionState.CLOSED
        ) {
            Timber.tag(tag).w("queryProductDetails: BillingClient is not ready")
            reconnectCount = 0
            billingClient?.startConnection(this)
            return
        }

        val allProducts : MutableList<QueryProductDetailsParams.Product> =
            mutableListOf<QueryProductDetailsParams.Product>()
        for (product in knownInAppConsumableSKUs) {
            allProducts.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
        }
        if (allProducts.isNotEmpty()) {
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(allProducts)
                .build()

            Timber.tag(tag).w(
                "queryProductDetails: querying for product details for %s products",
                allProducts.size
            )

            // The suspend query runs on the IO dispatcher. A null result ends the coroutine, and a
            // null product list skips processing, so in either case the stored response time stays
            // unchanged.
            defaultScope.launch {
                val productDetailsResult = withContext(Dispatchers.IO) {
                    billingClient?.queryProductDetails(params)
                } ?: return@launch
                productDetailsResult.productDetailsList?.let {
                    processProductDetails(
                        productDetailsResult.billingResult,
                        it
                    )
                }
            }

        } else {
            Timber.tag(tag).i("queryProductDetails: No available sku's to query")
        }
    }

    /**
     * Schedules one reconnect after the current delay and then doubles it: 1000, 2000, 4000, 8000
     * ms and so on, up to 900,000 ms. Each attempt ends in onBillingSetupFinished or
     * onBillingServiceDisconnected, which may call this again.
     */
    private fun retryBillingServiceConnectionWithExponentialBackoff() {
        if(reconnectCount > 5) {
            // We have retried too many times to rescue connection
            return
        }

        Timber.tag(tag).i("Restarting connection to Billing Client")
        defaultScope.launch {
            delay(reconnectMilliseconds)
            billingClient?.startConnection(this@IAPGoogleBillingDataSource)
            reconnectMilliseconds =
                (reconnectMilliseconds * 2).coerceAtMost(900_000L) // Lets cap at 15 minutes
            reconnectCount++
        }
    }

    /**
     * Applies a purchase's state to the state flow of each of its products; products without a
     * registered flow are skipped with a warning.
     */
    private fun setSkuStateFromPurchase(purchase: Purchase) {
        for (purchasedSku in purchase.products) {
            val skuStateFlow = skuStateMap[purchasedSku]
            if (null == skuStateFlow) {
                Timber.tag(tag).w(
                    (
                        "Unknown SKU %s " +
                            "Check to make sure SKU matches " +
                            "SKUS in the Play developer console."
                        ),
                    purchasedSku
                )
                continue
            }
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    // The acknowledgement flag alone decides between PURCHASED_AND_CONSUMED and
                    // PURCHASED_NOT_CONSUMED.
                    if (purchase.isAcknowledged) {
                        skuStateFlow.tryEmit(SkuState.PURCHASED_AND_CONSUMED)
                    } else {
                        skuStateFlow.tryEmit(SkuState.PURCHASED_NOT_CONSUMED)
                    }
                }
                Purchase.PurchaseState.PENDING -> {
                    skuStateFlow.tryEmit(SkuState.PENDING)
                }
                else -> {
                    Timber.tag(tag).w(
                        "Purchase in unknown state: %s",
                        purchase.purchaseState
                    )
                }
            }
        }
    }

    /**
     * Registers a SKU by creating its details and state flows, plus a collector in defaultScope
     * that reacts when the details flow gains subscribers.
     */
    override fun addSkuToFlows(sku: String) {
        if (!knownInAppConsumableSKUs.contains(sku)) {
            val skuDetailsStateFlow = MutableStateFlow<ProductDetails?>(null)
            val skuState = MutableStateFlow(SkuState.NOT_PURCHASED)
            // Re-query product details when the details flow gets an active subscriber
            p1_2.f(skuDetailsStateFlow.subscriptionCount.map { it > 0 })
                .onEach { isActive ->
                    if (isActive) {
                        // A SKU not yet in the known set always triggers a query. A known SKU
                        // triggers one only when more than 3,600,000 ms have passed, e.g. last
                        // time 10,000 and now 3,700,000 gives 3,690,000, so it re-queries.
                        val shouldUpdate: Boolean = if (knownInAppConsumableSKUs.contains(sku)) {
                            val staleTime = SystemClock.elapsedRealtime() -
                                lastProductDetailsResponseTime > 60 * 60 * 1000L
                            staleTime
                        } else {
                            true
                        }
                        if (shouldUpdate) {
                            // Stamping the time before the query starts keeps other subscribers in
                            // the next hour from starting duplicate queries while the response is
                            // pending.
                            lastProductDetailsResponseTime = SystemClock.elapsedRealtime()
                            Timber.tag(tag).i("Skus not fresh, re-querying")
                            knownInAppConsumableSKUs.add(sku)
                            queryProductDetails()
                        }
                    }
                }
                .launchIn(defaultScope)

            // getInAppProduct, purchaseProduct and the purchase handlers find a SKU only through
            // these two maps.
            productDetailsMap[sku] = skuDetailsStateFlow
            skuStateMap[sku] = skuState

        } else {
            Timber.tag(tag).i("Already setup flows for this SKU, skipping setup")
        }
    }

    fun getDefaultScope(): CoroutineScope {
        return defaultScope
    }

    /**
     * Get observable for an in-app SKU, will immediately return last known value, or null
     */
    override fun getInAppProduct(sku: String): Flow<InAppProduct>? {
        // Returns null for an unregistered SKU; otherwise values are skipped until details with a
        // one-time offer arrive. Micros are scaled by 10^6, so 1,990,000 becomes 1.99.
        return productDetailsMap[sku]?.mapNotNull {
            it?.oneTimePurchaseOfferDetails?.run {
                Timber.tag(tag).i("Returning product: %s", this)
                InAppProduct(
                    sku,
                    this.formattedPrice,
                    this.priceCurrencyCode,
                    BigDecimal.valueOf(this.priceAmountMicros, 6).toDouble()
                )
            }
        }
    }

    /**
     * On-going flow for getting new purchases. If there are new out-of-band purchases, they
     * will be issued through this flow immediately
     */
    override fun getNewPurchases(): SharedFlow<PurchasedInAppProduct> {
        return newPurchaseFlow.asSharedFlow()
    }

    /**
     *  Errors from the connection, such as response code from failing billing response
     */
    private val errorsFlow = MutableSharedFlow<Exception>(1, 5)
    /**
     * Details-query and purchase failures arrive as FailureException and a cancelled purchase flow
     * as CancellationException. The last error is replayed to new collectors.
     */
    override fun observeErrors(): SharedFlow<Exception> {
        return errorsFlow.asSharedFlow()
    }

    private var billingClient: BillingClient?

    init {
        Timber.tag(tag).i("Initiating connection to Billing Client")
        // enablePendingPurchases lets purchases arrive in the PENDING state, which
        // setSkuStateFromPurchase maps to SkuState.PENDING.
        val client = BillingClient.newBuilder(applicationContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        billingClient = client
        // The connection starts when the object is built, so a query may run before any SKU is
        // known; in that case it only logs.
        client.startConnection(this)
    }

    override fun onBillingServiceDisconnected() {
        // This method will automatically restart connections for the first few tries
        // if repeated failures, then we exponential back-off and leave it until it can reconnect
        // next time.
        retryBillingServiceConnectionWithExponentialBackoff()
    }

    /**
     * An OK setup resets the backoff delay, but not the attempt count, and queries details; any
     * other code schedules another reconnect.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Timber.tag(tag).i("onBillingSetupFinished: $responseCode $debugMessage")
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // The billing client has finished connecting,
            // it's now safe to query for product details
            reconnectMilliseconds = 1000L
            defaultScope.launch {
                queryProductDetails()
            }
        } else {
            retryBillingServiceConnectionWithExponentialBackoff()
        }
    }


    /**
     * Handles results of flows started by purchaseProduct as well as out-of-band purchases. On OK,
     * each registered product of each purchase can emit a new-purchase event, and then the
     * purchase's state is applied to the SKU state flows.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases != null) {
                    for (purchase in purchases) {
                        for (purchasedSku in purchase.products) {
                            val skuDetailsStateFlow = productDetailsMap[purchasedSku]
                            val skuState = skuStateMap[purchasedSku]
                            // A product with no state flow was never registered and is skipped
                            // entirely, including its purchase event.
                            if (null == skuState) {
                                Timber.tag(tag).i(
                                    "Unknown SKU %s.",
                                    purchasedSku
                                )
                                continue
                            }

                            if (skuDetailsStateFlow != null) {
                                // Only completed purchases emit an event; PENDING and other states
                                // reach the SKU state flows only through setSkuStateFromPurchase.
                                when (purchase.purchaseState) {
                                    Purchase.PurchaseState.PURCHASED -> {
                                        // The price comes from cached details; if they have not
                                        // loaded yet, the event carries empty price and currency
                                        // strings and a value of 0.0.
                                        val details = skuDetailsStateFlow.value
                                        val inner = details?.oneTimePurchaseOfferDetails
                                        val price = inner?.formattedPrice ?: ""
                                        val currency = inner?.priceCurrencyCode ?: ""
                                        val value =
                                            BigDecimal.valueOf(inner?.priceAmountMicros ?: 0L, 6)
                                                .toDouble()
                                        newPurchaseFlow.tryEmit(
                                            PurchasedInAppProduct(
                                                purchasedSku,
                                                price,
                                                currency,
                                                value,
                                                purchase.purchaseToken
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        // Mark as purchased as soon as we get out of band response
                        setSkuStateFromPurchase(purchase)
                    }
                } else {
                    Timber.tag(tag).i("Null Purchase List Returned from OK response!")
                }
            }
            // A cancel is reported as CancellationException, so observers can tell it apart from
            // the FailureException used for every other non-OK code.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Timber.tag(tag).i("onPurchasesUpdated: User canceled the purchase")
                val errorMessage =
                    "onSkuDetailsResponse: ${billingResult.responseCode} ${billingResult.debugMessage}"
                errorsFlow.tryEmit(CancellationException("User cancelled purchase flow", null))
                Timber.tag(tag).w(errorMessage)
            }
            else -> {
                val errorMessage =
                    "onSkuDetailsResponse: ${billingResult.responseCode} ${billingResult.debugMessage}"
                errorsFlow.tryEmit(FailureException(billingResult.debugMessage))
                Timber.tag(tag).w(errorMessage)
            }
        }
    }

    /**
     * Opens the Play purchase screen for a registered SKU whose details have loaded; it returns
     * false if the details are missing or the launch is not OK. True means only that the screen
     * opened, and the outcome arrives in onPurchasesUpdated.
     */
    override fun purchaseProduct(activity: Activity, sku: String): Boolean {
        val prodDetailsList = productDetailsMap[sku]?.value
        return if (prodDetailsList != null) {
            val productDetailsParamsList =
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(prodDetailsList)
                        .build()
                )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            // A null client gives a null response, which the final comparison counts as failure.
            val response = billingClient?.launchBillingFlow(activity, billingFlowParams)
            if (response?.responseCode == BillingClient.BillingResponseCode.OK) {
                Timber.tag(tag).i("Billing flow in progress")
            } else {
                Timber.tag(tag).w("Billing failed: + %s", response?.debugMessage)
            }
            response?.responseCode == BillingClient.BillingResponseCode.OK
        } else {
            Timber.tag(tag).w("Product details not found for: $sku")
            false
        }
    }
}
