/*
 * Wraps the Play Billing client for subscriptions. It connects on construction, queries product
 * details and matches them against backend plans, launches purchase or crossgrade flows, turns
 * purchase results into subscription purchases stored in the repository, and reports outcomes to
 * registered listeners. Connection callbacks drive shared state: a successful setup sets
 * isInitialized, notifies listeners and queries existing purchases, and a disconnect clears the
 * flag and schedules a reconnect. purchase and queryPurchases return without doing anything until
 * the client is ready, while the product queries only log that case and still send the request.
 */
package com.jalromex.sleepstories.data.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.jalromex.sleepstories.data.model.SubscriptionProductWithPrice
import com.jalromex.sleepstories.data.model.SubscriptionPurchase
import com.jalromex.sleepstories.data.subscription.SubscriptionCheckState
import com.jalromex.sleepstories.data.subscription.SubscriptionServiceManager
import com.jalromex.sleepstories.domain.subscription.plandetails.SubscriptionSkuWithOfferId
import crash.CrashReporter
import api.errors.EmptyResponseException
import api.errors.NoConnectionException
import errors.PlanNotFoundException
import api.errors.RetryableException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.components.Resource
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Registers itself with the client as both the purchase listener and the connection state
 * listener, so purchase results and connection events all arrive in the overrides of this class.
 */
class GoogleBillingManager(
    context: Context,
    subscriptionRepository: SubscriptionRepository,
    val subscriptionServiceManager: SubscriptionServiceManager,
) : BillingManager(subscriptionRepository),
    PurchasesUpdatedListener,
    BillingClientStateListener {

    @Volatile
    private var isInitialized = false

    /**
     * The identity hash in hex lets log lines from separate instances be told apart; an instance
     * whose hash is 255 logs under "GoogleBilling-ff".
     */
    internal val tag = "GoogleBilling-${Integer.toHexString(System.identityHashCode(this))}"
    internal val billingClient: BillingClient
    /**
     * Copy-on-write, so every forEach below walks a snapshot and a listener may add or remove
     * listeners, itself included, during a callback without breaking the loop.
     */
    internal val clientListeners = CopyOnWriteArrayList<BillingClientListener>()

    /**
     * Only logs; an exception thrown in a coroutine launched on coroutineManagerScope reaches this
     * handler instead of the thread's default handler.
     */
    private val errorHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.tag("SignUpVM").e("CoroutineExceptionHandler got $throwable with suppressed ${throwable.suppressed.contentToString()}")
    }
    private val coroutineManagerScope: CoroutineScope = CoroutineScope(Dispatchers.IO + errorHandler)

    init {
        // enablePendingPurchases lets pending purchases be delivered; processPurchases then skips
        // them because their state is not PURCHASED.
        billingClient = BillingClient
            .newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        // startConnection is asynchronous; its outcome arrives later in onBillingSetupFinished or
        // onBillingServiceDisconnected, which move the service manager on from
        // CONNECTING_BILLING_CLIENT.
        if (!billingClient.isReady) {
            Timber.tag(tag).i("Starting Connection..")
            billingClient.startConnection(this)
            subscriptionServiceManager.updateConnectionState(
                SubscriptionCheckState.CONNECTING_BILLING_CLIENT
            )
        } else {
            Timber.tag(tag).e("Billing Client is already connecting")
        }
    }

    override val loggingTag get() = tag

    /**
     * Suspending variant: returns the matched products as a Success and saves them, but does not
     * notify listeners. A not-ready client is only logged, and the query is sent anyway.
     */
    override suspend fun queryAvailableProductsSuspend(plans: List<SubscriptionSkuWithOfferId>): Resource<List<SubscriptionProductWithPrice>> {
        return withContext(Dispatchers.IO) {
            if (!billingClient.isReady) {
                Timber.tag(tag).e("queryAvailableProducts: BillingClient is not ready")
            }

            // Keeps only the first plan for each sku, so the request lists each product id once.
            // Two plans sharing sku "s1" with different offer ids give one product in the query,
            // while both plans are still matched later because the full plans list is passed on.
            val skuSet = HashSet<String>()
            val skus = ArrayList<SubscriptionSkuWithOfferId>()
            plans.forEach { item ->
                if (skuSet.add(item.sku)) {
                    skus.add(item)
                }
            }

            val products = skus
                .map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it.sku)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                }

            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build()

            // leverage query product details and CompletableDeferred to deliver back product and price details
            val result = billingClient.queryProductDetails(params)
            // Receives the original plans, not the deduplicated ones, so every backend plan gets
            // its own match attempt.
            val subscriptionProducts = processAvailableProducts(plans, result)
            subscriptionRepository.saveSubscriptionProducts(subscriptionProducts)
            Resource.Success(subscriptionProducts, null, null)
        }
    }

    /**
     * Fire-and-forget variant: returns at once, and the products reach listeners through
     * onAvailableSubscriptionsUpdated once the query completes.
     */
    override fun queryAvailableProducts(plans: List<SubscriptionSkuWithOfferId>) {
        if (!billingClient.isReady) {
            Timber.tag(tag).e("queryAvailableProducts: BillingClient is not ready")
        }

        val skuSet = HashSet<String>()
        val skus = ArrayList<SubscriptionSkuWithOfferId>()
        plans.forEach { item ->
            if (skuSet.add(item.sku)) {
                skus.add(item)
            }
        }

        val products = skus
            .map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it.sku)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            }

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()

        // Saves to the repository before notifying listeners, so a listener that reads the
        // repository inside its callback already sees the new products.
        coroutineManagerScope.launch {
            // leverage query product details and CompletableDeferred to deliver back product and price details
            val result = withContext(Dispatchers.IO) { billingClient.queryProductDetails(params) }
            val subscriptionProducts = processAvailableProducts(plans, result)
            Timber.tag(tag).i(
                "Received details: %s",
                result.productDetailsList?.joinToString("-") { it.subscriptionOfferDetails.toString() },
            )
            subscriptionRepository.saveSubscriptionProducts(subscriptionProducts)
            clientListeners.forEach { listener -> listener.onAvailableSubscriptionsUpdated(subscriptionProducts) }
        }
    }

    /**
     * Matches each backend plan with the fetched product details by sku, offer id and base plan id,
     * falling back to another offer of the same product when there is no exact match.
     *
     * @param skuWithOfferIds the plans returned by the backend
     * @param result the fetched product details
     */
    internal fun processAvailableProducts(
        skuWithOfferIds: List<SubscriptionSkuWithOfferId>,
        result: ProductDetailsResult,
    ): List<SubscriptionProductWithPrice> {
        // Output follows backend plan order; plans with no match are left out, so plans [A, B, C]
        // with C missing on Google give a list of two.
        val subscriptionProducts = ArrayList<SubscriptionProductWithPrice>()

        // loop the skuWithOfferIds to find and create the subscription product/detail
        for (skuWithOfferId in skuWithOfferIds) {
            // find the product details that matches the sku
            val product = result.productDetailsList?.firstOrNull {
                // The first product with the plan's sku is used; if none exists, mapped stays null
                // and the plan is dropped without a report.
                it.productId == skuWithOfferId.sku
            }

            var mapped: SubscriptionProductWithPrice? = null
            if (product != null) {
                val offers = product.subscriptionOfferDetails
                // An exact match needs both the offer id and the base plan id to agree. A backend
                // plan without an offer id can only match a base-plan entry whose offerId is also
                // null.
                val product1 = offers?.firstOrNull {
                    it.offerId == skuWithOfferId.offerId &&
                        it.basePlanId == skuWithOfferId.basePlanId
                }
                mapped = if (product1 != null) {
                    Timber.tag(tag).i("Found the matching subscription product, base_plan and offer")
                    StoreProductMapper.from(
                        productDetails = product,
                        offerDetails = product1,
                        backendPlan = skuWithOfferId,
                    )
                } else {
                    // The non-fatal report is recorded whether or not the fallback finds a plan.
                    logPlanNotFoundError(offers ?: emptyList(), skuWithOfferId)
                    findFallbackPlan(
                        backendPlan = skuWithOfferId,
                        productDetails = product,
                    )
                }
            }

            if (mapped != null) {
                subscriptionProducts.add(mapped)
            }
        }
        return subscriptionProducts
    }

    /**
     * Writes each available base plan and offer id as breadcrumb log lines first, so the recorded
     * PlanNotFoundException carries the offer list Google returned.
     */
    private fun logPlanNotFoundError(availableOffers: List<ProductDetails.SubscriptionOfferDetails>, notFoundPlan: SubscriptionSkuWithOfferId) {
        CrashReporter.getInstance().log("Available Google plans/offers:")

        for (availableOffer in availableOffers) {
            CrashReporter.getInstance().log("BaseId:${availableOffer.basePlanId}-OfferId:${availableOffer.offerId}")
        }

        val exceptionMessage = StringBuilder()
            .append("Failed to match BE plan with SKU: ")
            .append(notFoundPlan.sku)
            .append(",Base Plan ID: ")
            .append(notFoundPlan.basePlanId)
            .append(", Offer ID: ")
            .append(notFoundPlan.offerId)
            .append(" with any Google offers, see logs for details.")
            .toString()

        CrashReporter.getInstance().recordException(PlanNotFoundException(exceptionMessage))
    }

    /**
     * Tries three tiers in order and moves on when the tier finds nothing or the mapper returns
     * null: the first offer with the same base plan id, then the first offer with a non-empty
     * offer id, then the very first offer. For backend plan monthly/intro with Google offers
     * [yearly/null, monthly/null, monthly/trial], tier one picks monthly/null.
     */
    private fun findFallbackPlan(
        backendPlan: SubscriptionSkuWithOfferId,
        productDetails: ProductDetails,
    ): SubscriptionProductWithPrice? {
        var fallbackPricing: SubscriptionProductWithPrice? = null
        val availableOffers = productDetails.subscriptionOfferDetails
        var fallbackPlan: ProductDetails.SubscriptionOfferDetails?

        if (availableOffers.isNullOrEmpty()) {
            Timber.tag(tag).e("Couldn't match any plan on Google. BE is returning a SKU which doesn't exist on Google. Check BE configuration!")
            // A product with no offers has nothing to price, so the plan is dropped.
            return null
        }

        // Check if base plan id match
        fallbackPlan = availableOffers.firstOrNull {
            it.basePlanId == backendPlan.basePlanId
        }
        if (fallbackPlan != null) {
            Timber.tag(tag).i("Couldn't match offer_id, but found a matching base_plan_id. Falling back to the matched base plan")
            fallbackPricing = StoreProductMapper.from(productDetails, fallbackPlan, backendPlan)
            if (fallbackPricing != null) {
                return fallbackPricing
            }
        }

        // Find the first offer with a non-empty offer id
        fallbackPlan = availableOffers.firstOrNull {
            // Selects a real offer rather than a bare base plan, whatever base plan it belongs to.
            !it.offerId.isNullOrEmpty()
        }
        if (fallbackPlan != null) {
            Timber.tag(tag).i("Couldn't match offer_id or base_plan_id. Picked first base plan %s and first available offer %s", fallbackPlan.basePlanId, fallbackPlan.offerId)
            fallbackPricing = StoreProductMapper.from(productDetails, fallbackPlan, backendPlan)
            if (fallbackPricing != null) {
                return fallbackPricing
            }
        }

        // Use the first offer
        fallbackPlan = availableOffers.firstOrNull()

        if (fallbackPlan != null) {
            Timber.tag(tag).i(
                "Couldn't match offer_id or base_plan_id. Falling back to the first available plan : sku: %s, base plan: %s",
                productDetails.productId,
                fallbackPlan.basePlanId,
            )
            fallbackPricing = StoreProductMapper.from(productDetails, fallbackPlan, backendPlan)
        }

        return fallbackPricing
    }

    /**
     * Creates and launches the billing flow for the given product.
     * @param product the subscription to purchase
     */
    override fun purchase(activity: Activity, product: SubscriptionProductWithPrice) {
        // Returns without notifying any listener, so the caller gets no callback for a purchase
        // attempted before setup succeeded.
        if (!billingClient.isReady) {
            Timber.tag(tag).e("purchase: BillingClient is not ready")
            return
        }

        val offerToken = product.offerToken
        val billingDetails = product.billingDetails
        // Both come from the product details query; a product built without them cannot start a
        // flow, and the call returns silently.
        if (offerToken == null || billingDetails == null) {
            return
        }

        val billingProductDetails = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(billingDetails.productDetails)
            .setOfferToken(offerToken)

        val productDetailsParamsList = listOf(billingProductDetails.build())

        // Prepare the billing flow
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)

        // [SUBSCRIPTION CROSSGRADE]
        // check if there is an active subscription and use the purchase token
        if (subscriptionRepository.currentSubscription?.subscriptionSku != null && subscriptionRepository.currentSubscription?.purchaseToken != null) {
            // The property is read again here; checkNotNull throws if the token became null after
            // the check above.
            val purchaseToken = checkNotNull(subscriptionRepository.currentSubscription?.purchaseToken)
            Timber.tag(tag).i(
                "purchase: found an existing subscription sku: %s, starting a subscription crossgrade to sku: %s base_plan_id: %s, old purchase token: %s",
                subscriptionRepository.currentSubscription?.subscriptionSku,
                product.sku,
                product.basePlanId,
                subscriptionRepository.currentSubscription?.purchaseToken,
            )
            // Passing the old purchase token makes Play replace the existing subscription instead
            // of adding a second one; WITH_TIME_PRORATION switches at once and credits the unused
            // time of the old plan.
            billingFlowParams
                .setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams
                        .newBuilder()
                        .setOldPurchaseToken(purchaseToken)
                        .setSubscriptionReplacementMode(
                            BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION,
                        )
                        .build(),
                )
        }

        // Launch the billing flow
        Timber.tag(tag).i("purchase: launching Google billing flow!")
        // The returned BillingResult is not checked; the purchase outcome arrives later in
        // onPurchasesUpdated.
        billingClient.launchBillingFlow(activity, billingFlowParams.build())
    }

    /**
     * Called when an item is purchased or when user cancel the purchase dialog. Processes the
     * purchases or notifies the listeners of the outcome.
     *
     * @param billingResult
     * @param list
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        Timber.tag(tag).i("onPurchasesUpdated with response code: %d, message: %s, list: %s", billingResult.responseCode, billingResult.debugMessage, list)
        // Response codes not listed here, such as SERVICE_DISCONNECTED, produce no listener
        // callback.
        when (billingResult.responseCode) {
            // A null or empty list with OK still reaches processPurchases, which then clears the
            // active subscription.
            BillingClient.BillingResponseCode.OK -> {
                // Process the purchases if any
                processPurchases(list)
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                // User clicked the back button or tapped outside the dialog
                clientListeners.forEach { it.onSubscriptionDialogCancelled() }
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                clientListeners.forEach { it.onAlreadyPurchased() }
            }

            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            -> {
                // Item and configuration errors are reported to listeners as
                // NoConnectionException.
                clientListeners.forEach { it.onError(NoConnectionException()) }
            }

            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            -> {
                clientListeners.forEach { it.onError(EmptyResponseException()) }
            }

            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.ERROR,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
            BillingClient.BillingResponseCode.NETWORK_ERROR,
            -> {
                // Transient service, network and ownership errors are reported as
                // RetryableException so listeners may offer a retry.
                clientListeners.forEach { it.onError(RetryableException()) }
            }
        }
    }

    /**
     * Maps the completed purchases, saves the latest one as the active subscription (or clears the active
     * subscription when there is none) and notifies the subscription service manager.
     *
     * @param purchases list of purchases
     */
    private fun processPurchases(purchases: List<Purchase>?) {
        Timber.tag(tag).i("processPurchases: count of purchases %d, product: %s", purchases?.size ?: 0, purchases?.lastOrNull())
        val subscriptionPurchases = ArrayList<SubscriptionPurchase>()

        // Fetch the current purchase
        purchases?.forEach { purchase ->
            val sku = purchase.products.firstOrNull()!!
            // The first product id of each purchase is taken as its sku, and !! throws when a
            // purchase lists no products; ids starting with "cons" are skipped.
            if (sku.startsWith("cons")) {
                Timber.tag(tag).i("Ignoring purchase %s because its a consumable!", sku)
                return@forEach
            }
            // Pending purchases are not saved until Play reports them again as PURCHASED.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                Timber.tag(tag).i("Ignoring purchase %s because it is not completed, state: %d", sku, purchase.purchaseState)
                return@forEach
            }
            // Enriches the purchase with the cached product price when available; if that mapping
            // returns null, the purchase-only mapping is used.
            val productWithPrice = subscriptionRepository.getSubscriptionProducts().find { it.sku == sku }

            val purchaseSubscription = if (productWithPrice != null) {
                GooglePurchaseSubscriptionMapper.from(purchase, productWithPrice)
                    ?: GooglePurchaseSubscriptionMapper.from(purchase)
            } else {
                GooglePurchaseSubscriptionMapper.from(purchase)
            }
            subscriptionPurchases.add(purchaseSubscription)
        }

        // The last kept purchase becomes the active subscription. Given [sub1 PURCHASED, sub2
        // PENDING], sub1 is saved; a null list, an empty list or one where every purchase was
        // skipped clears it.
        val recentPurchase = subscriptionPurchases.lastOrNull()
        if (recentPurchase != null) {
            Timber.tag(tag).i("processPurchases: Saving active purchase %s", recentPurchase)
            subscriptionRepository.saveActiveSubscription(recentPurchase)
        } else {
            Timber.tag(tag).i("processPurchases: Google returned no current purchases, clearing active subscription")
            subscriptionRepository.clearActiveSubscription()
        }

        // Called on every pass, with an empty list too, so the service manager also learns that
        // nothing is owned.
        subscriptionServiceManager.onPurchasesUpdated(subscriptionPurchases)
    }

    override fun queryPurchases() {
        if (!billingClient.isReady) {
            Timber.tag(tag).e("queryPurchases: BillingClient is not ready yet")
            return
        }

        // One result feeds both handlers: the first updates the active subscription and connection
        // state, the second sends purchase tokens to listeners.
        coroutineManagerScope.launch {
            val result = billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
            )

            onQueryPurchasesResponse(result)
            onPurchaseHistoryResponse(result.billingResult, result.purchasesList)
        }
    }

    /**
     * Has no readiness check and skips onQueryPurchasesResponse, so it only refreshes listeners
     * and never touches the active subscription.
     */
    override fun queryPurchasesAsync() {
        coroutineManagerScope.launch {
            val result = billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
            )

            onPurchaseHistoryResponse(result.billingResult, result.purchasesList)
        }
    }

    override fun addClientListener(listener: BillingClientListener) {
        Timber.tag(tag).i("Adding listener $listener")
        // Duplicates are allowed, so a listener added twice is called twice.
        clientListeners.add(listener)

        // A listener registered after setup succeeded would otherwise miss the initialised event,
        // so it is replayed here.
        if (isInitialized) {
            listener.onBillingInitialised()
        }
    }

    override fun removeClientListener(listener: BillingClientListener) {
        Timber.tag(tag).i("Removing listener $listener")
        // Removes only the first matching entry; an empty list is only logged.
        clientListeners.remove(listener)

        if (clientListeners.isEmpty()) {
            Timber.tag(tag).i("No more listeners, perform cleanup")
        }
    }

    /**
     * Handles the result of querying the current subscription purchases.
     */
    private fun onQueryPurchasesResponse(purchaseResult: PurchasesResult) {
        Timber.tag(tag).i("onQueryPurchasesResponse")
        val billingResult = purchaseResult.billingResult

        // Connection and configuration failures move the service manager to FINISHED_WITH_ERROR;
        // purchase-flow codes are only logged, and unlisted codes such as NETWORK_ERROR are
        // ignored.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.ERROR,
            -> {
                Timber.tag(tag).i("Fetching Purchases callback returned an error %s", billingResult.debugMessage)
                subscriptionServiceManager.updateConnectionState(SubscriptionCheckState.FINISHED_WITH_ERROR)
            }

            BillingClient.BillingResponseCode.OK -> {
                Timber.tag(tag).i("calling processPurchases")
                processPurchases(purchaseResult.purchasesList)
            }

            BillingClient.BillingResponseCode.USER_CANCELED,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
            -> {
                Timber.tag(tag).i("Fetching Purchases callback returned an error %s", billingResult.debugMessage)
            }
        }
    }

    /**
     * On OK builds one entry per purchase from its token and first product id, null when it has
     * none, and notifies listeners even when the list is empty; other codes are only logged.
     */
    private fun onPurchaseHistoryResponse(billingResult: BillingResult, purchaseHistory: List<Purchase>?) {
        Timber.tag(tag).i("onPurchaseHistoryResponse")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                val purchaseHistoryList = ArrayList<PurchaseHistoryData>()
                purchaseHistory?.forEach {
                    val purchaseHistoryData = PurchaseHistoryData(
                        latestToken = it.purchaseToken,
                        subscriptionId = it.products.firstOrNull(),
                    )
                    purchaseHistoryList.add(purchaseHistoryData)
                }
                clientListeners.forEach { listener ->
                    listener.onAsyncPurchaseHistoryUpdated(
                        purchaseHistoryList,
                    )
                }
            }

            else -> {
                Timber.tag(tag).i("Async Purchase History callback returned an error %s", billingResult.debugMessage)
            }
        }
    }

    override fun acknowledgePurchase(purchaseToken: String) {
        Timber.tag(tag).i("Acknowledging Purchase")
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        // Runs on GlobalScope, so the acknowledgement is not bound to coroutineManagerScope or its
        // handler.
        GlobalScope.launch {
            val result = withContext(Dispatchers.IO) {
                // CompletableDeferred turns the callback into a suspending result; await resumes
                // once the listener completes it.
                val deferredResult: CompletableDeferred<BillingResult> = CompletableDeferred()
                val acknowledgePurchaseResponseListener = AcknowledgePurchaseResponseListener { deferredResult.complete(it) }
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener)
                deferredResult.await()
            }
            Timber.tag(tag).i("Purchase Acknowledge responseCode %s, debugMessage %s", result.responseCode, result.debugMessage)

            // Listed failures are recorded as non-fatal exceptions with no retry; every other
            // code, NETWORK_ERROR included, is ignored.
            when (result.responseCode) {
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                BillingClient.BillingResponseCode.DEVELOPER_ERROR,
                BillingClient.BillingResponseCode.ERROR,
                -> {
                    CrashReporter.getInstance().recordException(Exception("Purchase Acknowledge failed with response code: ${result.responseCode}"))
                }
                else -> {}
            }
        }
    }

    /**
     * Retries the connection after 1 second if the billing client is still not ready.
     */
    override fun onBillingServiceDisconnected() {
        Timber.tag(tag).i("onBillingServiceDisconnected")
        // Cleared so listeners added while disconnected do not receive onBillingInitialised.
        isInitialized = false

        // Each disconnect callback schedules one attempt after 1000 ms, skipped if the client
        // reconnected in the meantime; a failed attempt that disconnects again schedules the next.
        coroutineManagerScope.launch {
            delay(1000)

            if (!billingClient.isReady) {
                Timber.tag(tag).i("Attempting to reconnect billing service...")
                // this@GoogleBillingManager is needed because inside launch the receiver is the
                // CoroutineScope, not the listener.
                billingClient.startConnection(this@GoogleBillingManager)
            }
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val message = billingResult.debugMessage

        Timber.tag(tag).i("onBillingSetupFinished responseCode: %d, debugMessage: %s", responseCode, message)

        // Codes not listed, such as SERVICE_DISCONNECTED or DEVELOPER_ERROR, change nothing,
        // leaving the service manager in its connecting state.
        when (responseCode) {
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            -> {
                subscriptionServiceManager.updateConnectionState(SubscriptionCheckState.FINISHED_WITH_ERROR)
                clientListeners.forEach { it.onError(EmptyResponseException()) }
            }

            BillingClient.BillingResponseCode.OK -> {
                // Set before notifying, so a listener that registers from inside
                // onBillingInitialised is also told immediately.
                isInitialized = true
                clientListeners.forEach { it.onBillingInitialised() }
                // Runs only after the flag is set, and loads existing purchases so the active
                // subscription is refreshed on every successful connection.
                queryPurchases()
            }

            BillingClient.BillingResponseCode.ERROR,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            -> {
                subscriptionServiceManager.updateConnectionState(SubscriptionCheckState.FINISHED_WITH_ERROR)
                clientListeners.forEach { listener ->
                    listener.onError(
                        NoConnectionException(),
                    )
                }
            }
        }
    }
}
