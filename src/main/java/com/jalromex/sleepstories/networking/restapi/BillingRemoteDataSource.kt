/*
 * Declares the billing operations the rest of the app calls, with results wrapped in Resource
 * instead of Retrofit's Response. It mirrors BillingApi one method for one endpoint and keeps the
 * same mix of suspend and Single calls.
 */
package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.networking.restapi.account.PurchasePlaylistProductRequest
import com.jalromex.sleepstories.networking.restapi.account.PurchaseStoryProductRequest
import com.jalromex.sleepstories.networking.restapi.account.ValidateProductSkuRequest
import io.reactivex.rxjava3.core.Single
import ui.components.Resource

interface BillingRemoteDataSource {
    suspend fun purchaseProduct(productRequest: PurchasePlaylistProductRequest): Resource<Unit>
    suspend fun purchaseProduct(productRequest: PurchaseStoryProductRequest): Resource<Unit>
    /**
     * Resource<Unit> carries only the outcome, so nothing from the validation response body is
     * exposed.
     */
    suspend fun validateSkuBeforePurchase(validateRequest: ValidateProductSkuRequest): Resource<Unit>
    /**
     * Defaults to null, as BillingApi.getPlanDetails does, where null leaves the screen type out
     * of the query.
     */
    suspend fun getPlanDetails(subscriptionScreenType: String? = null): Resource<PlanDetailsResponse>
    /**
     * These keep the Single wrapper from BillingApi and change only the inner
     * type to Resource.
     */
    fun getCancelSubscriptionInstructions(): Single<Resource<CancelSubscriptionInstructionsResponse>>
    fun cancelBraintreeSubscription(): Single<Resource<Unit>>
    fun getRefundSubscriptionInstructions(): Single<Resource<RefundSubscriptionInstructionsResponse>>
    fun refundBraintreeSubscription(): Single<Resource<Unit>>
    /**
     * A suspend function like its BillingApi counterpart, unlike the Single-based Braintree calls
     * above.
     */
    suspend fun cancelGoogleSubscription(): Resource<Unit>
}
