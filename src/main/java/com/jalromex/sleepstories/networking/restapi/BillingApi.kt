/*
 * Declares Retrofit endpoints for purchases, plan details, and subscription cancellation or
 * refund. Purchase, validation, plan-detail and Google cancellation calls are suspend functions.
 * The instruction and Braintree calls return RxJava Single values, which send nothing until
 * subscribed. The Google cancellation path starts with a slash, so Retrofit resolves it from the
 * host root and drops any path in the base URL.
 */
package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.data.account.NetworkResponse
import com.jalromex.sleepstories.networking.restapi.account.GalneZaResponse
import com.jalromex.sleepstories.networking.restapi.account.PurchasePlaylistProductRequest
import com.jalromex.sleepstories.networking.restapi.account.PurchaseStoryProductRequest
import com.jalromex.sleepstories.networking.restapi.account.ValidateProductSkuRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface BillingApi {
    /**
     * Both purchaseProduct overloads hit the same endpoint. Kotlin picks one by the body's type,
     * and each body is serialized from its own class.
     */
    @PUT("user/current-user/purchase-product")
    suspend fun purchaseProduct(@Body productRequest: PurchasePlaylistProductRequest): Response<NetworkResponse>

    @PUT("user/current-user/purchase-product")
    suspend fun purchaseProduct(@Body productRequest: PurchaseStoryProductRequest): Response<NetworkResponse>

    @PUT("user/current-user/purchase-product/validate")
    suspend fun validateProductSku(@Body validateRequest: ValidateProductSkuRequest): Response<NetworkResponse>

    /**
     * Returns the body directly, so a non-2xx status throws HttpException rather than returning a
     * value.
     */
    @GET("subscription/exit-survey")
    suspend fun getGalneZa(): GalneZaResponse

    /**
     * Retrofit leaves out a null query parameter, so the default null sends no
     * subscriptionScreenType at all.
     */
    @GET("subscription/mobile/plan-details/auth")
    suspend fun getPlanDetails(@Query("subscriptionScreenType") requestedPlan: String? = null): Response<PlanDetailsResponse>

    /** Get the subscription instructions related to cancellation **/
    @GET("subscription/cancel-instructions")
    fun getCancelSubscriptionInstructions(): Single<Response<CancelSubscriptionInstructionsResponse>>

    /** Request the server to cancel the Braintree subscription **/
    @PUT("braintree/update-subscription/cancel")
    fun cancelBraintreeSubscription(): Single<Response<NetworkResponse>>

    /** Get the subscription instructions related to refunding **/
    @GET("subscription/refund-instructions")
    fun getRefundSubscriptionInstructions(): Single<Response<RefundSubscriptionInstructionsResponse>>

    /** Request the server to refund the Braintree subscription **/
    @PUT("braintree/update-subscription/refund")
    fun refundBraintreeSubscription(): Single<Response<NetworkResponse>>

    // Cancel the Google subscription
    @POST("/subscription/cancel")
    suspend fun cancelGoogleSubscription(): Response<NetworkResponse>
}
