/*
 * Adapts a billing API client to a remote data source by turning each HTTP response into a
 * Resource: a success carries the body (or null for Unit calls), and a failure carries a message
 * parsed from the error body by ApiErrorMapper, or an empty string when none is found. Suspend
 * methods return the Resource directly, while the Rx methods wrap the API's Single in SingleMap so
 * conversion happens on each emitted response. Only validateSkuBeforePurchase and getPlanDetails
 * catch exceptions from the request itself; the other calls let them escape to the caller or to
 * the Single's error channel. The top-level apiCall helper is a generic wrapper that drops any
 * error detail.
 */
package com.jalromex.sleepstories.networking.restapi

import io.reactivex.rxjava3.internal.operators.single.SingleMap
import com.jalromex.sleepstories.data.account.NetworkResponse
import com.jalromex.sleepstories.networking.restapi.account.PurchasePlaylistProductRequest
import com.jalromex.sleepstories.networking.restapi.account.PurchaseStoryProductRequest
import com.jalromex.sleepstories.networking.restapi.account.ValidateProductSkuRequest
import ui.components.ApiErrorMapper
import ui.components.Resource
import api.errors.GenericConnectionException
import api.errors.ParseFailureException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException
import retrofit2.Response
import io.reactivex.rxjava3.functions.Function

/**
 * Holds no state besides billingApi, so each call is independent and calls need no particular
 * order.
 */
class BillingRetrofitScreenDataSource(private val billingApi: BillingApi) : BillingRemoteDataSource {

    /**
     * Overloaded for playlist and story requests; both pass the request to billingApi unchanged,
     * and a 2xx status yields Success with null data without reading the body, since the result
     * type is Unit.
     */
    override suspend fun purchaseProduct(productRequest: PurchasePlaylistProductRequest): Resource<Unit> {
        val response = billingApi.purchaseProduct(productRequest)
        if (response.isSuccessful) {
            return Resource.Success(null)
        }
        // On a non-2xx status the message comes from ApiErrorMapper.parseError; a null message
        // becomes an empty string so ContentError always receives non-null text.
        val message = ApiErrorMapper.parseError(response.errorBody()).message
        return Resource.ContentError(message ?: "")
    }

    override suspend fun purchaseProduct(productRequest: PurchaseStoryProductRequest): Resource<Unit> {
        val response = billingApi.purchaseProduct(productRequest)
        if (response.isSuccessful) {
            return Resource.Success(null)
        }
        val message = ApiErrorMapper.parseError(response.errorBody()).message
        return Resource.ContentError(message ?: "")
    }

    /**
     * Uses the same success and error mapping as purchaseProduct, and exceptions from the request
     * are not caught here.
     */
    override suspend fun cancelGoogleSubscription(): Resource<Unit> {
        val response = billingApi.cancelGoogleSubscription()
        if (response.isSuccessful) {
            return Resource.Success(null)
        }
        val message = ApiErrorMapper.parseError(response.errorBody()).message
        return Resource.ContentError(message ?: "")
    }

    /**
     * SingleMap applies the function only when the upstream Single succeeds; a network error from
     * the API Single reaches the subscriber as onError without passing through this mapping.
     */
    override fun refundBraintreeSubscription(): Single<Resource<Unit>> =
        SingleMap(
            billingApi.refundBraintreeSubscription(),
            Function<Response<NetworkResponse>, Resource<Unit>> { response ->
                if (response.isSuccessful) {
                    Resource.Success(null)
                } else {
                    val message = ApiErrorMapper.parseError(response.errorBody()).message
                    Resource.ContentError(message ?: "")
                }
            }
        )

    override fun getCancelSubscriptionInstructions(): Single<Resource<CancelSubscriptionInstructionsResponse>> =
        SingleMap(
            billingApi.getCancelSubscriptionInstructions(),
            Function<Response<CancelSubscriptionInstructionsResponse>, Resource<CancelSubscriptionInstructionsResponse>> { response ->
                if (response.isSuccessful) {
                    // response.body() may be null even on a 2xx status, and that null is passed
                    // into Success as it is.
                    Resource.Success(response.body())
                } else {
                    val message = ApiErrorMapper.parseError(response.errorBody()).message
                    Resource.ContentError(message ?: "")
                }
            }
        )

    override fun getRefundSubscriptionInstructions(): Single<Resource<RefundSubscriptionInstructionsResponse>> =
        SingleMap(
            billingApi.getRefundSubscriptionInstructions(),
            Function<Response<RefundSubscriptionInstructionsResponse>, Resource<RefundSubscriptionInstructionsResponse>> { response ->
                if (response.isSuccessful) {
                    Resource.Success(response.body())
                } else {
                    val message = ApiErrorMapper.parseError(response.errorBody()).message
                    Resource.ContentError(message ?: "")
                }
            }
        )

    override fun cancelBraintreeSubscription(): Single<Resource<Unit>> =
        SingleMap(
            billingApi.cancelBraintreeSubscription(),
            Function<Response<NetworkResponse>, Resource<Unit>> { response ->
                if (response.isSuccessful) {
                    Resource.Success(null)
                } else {
                    val message = ApiErrorMapper.parseError(response.errorBody()).message
                    Resource.ContentError(message ?: "")
                }
            }
        )

    override suspend fun validateSkuBeforePurchase(validateRequest: ValidateProductSkuRequest): Resource<Unit> {
        // Only the request itself is guarded; failures while reading the error body propagate.
        val response = try {
            billingApi.validateProductSku(validateRequest)
        } catch (t: Throwable) {
            // mapException may return null, in which case the message is empty and exception is
            // null.
            val error = ApiErrorMapper.mapException(t)
            return Resource.ContentError(
                error?.message ?: "",
                exception = error
            )
        }
        if (!response.isSuccessful) {
            val error = ApiErrorMapper.parseError(response.errorBody())
            return Resource.ContentError(
                error.message ?: "",
                exception = ParseFailureException("Purchase validation failed on BE", null)
            )
        }
        return Resource.Success(null)
    }

    /**
     * withContext(Dispatchers.IO) moves the request and error parsing off the caller's dispatcher;
     * the try block covers both, so a throw from parseHttpError also ends in the catch branch.
     */
    override suspend fun getPlanDetails(subscriptionScreenType: String?): Resource<PlanDetailsResponse> = withContext(Dispatchers.IO) {
        try {
            val response = billingApi.getPlanDetails(subscriptionScreenType)
            if (response.isSuccessful) {
                // A successful status with a null body becomes a ContentError with
                // GenericConnectionException rather than a Success.
                response.body()?.let {
                    Resource.Success(it)
                } ?: Resource.ContentError("Subscription data could not be parsed or is empty", exception = GenericConnectionException(null))
            } else {
                response.errorBody()?.let {
                    // HttpException(response) gives the mapper the status details alongside the
                    // raw error body; a null error body skips parsing and uses the fallback
                    // message.
                    val error = ApiErrorMapper.parseHttpError(HttpException(response), it)
                    Resource.ContentError(error?.message ?: "Error occurred while fetching plan details", exception = error)
                } ?: Resource.ContentError("Error occurred while fetching plan details", exception = GenericConnectionException(null))
            }
        } catch (e: Exception) {
            val error = ApiErrorMapper.mapException(e)
            Resource.ContentError(error?.message ?: "Error occurred while fetching plan details", exception = error)
        }
    }
}

/**
 * Runs [block] and wraps its response; any failure or unsuccessful response becomes an error with an empty message.
 */
suspend fun <T> apiCall(block: suspend () -> Response<T>): Resource<T> {
    val response = try {
        block()
    } catch (t: Throwable) {
        // The caught value is discarded; the error carries an empty message and a new Throwable
        // with an empty message.
        return Resource.ContentError("", exception = Throwable(""))
    }
    if (!response.isSuccessful) {
        return Resource.ContentError("", exception = Throwable(""))
    }
    // Because this line sits outside the try, a successful response with a null body makes the !!
    // throw NullPointerException out of apiCall.
    return Resource.Success(response.body()!!)
}
