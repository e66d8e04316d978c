/*
 * Declares subscription endpoints, each method bound to a relative path by its annotation. The two
 * braintree calls use p_2 and the others use f_2. Only getPlanDetails takes a parameter.
 */
package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.data.account.NetworkResponse

import gh.k_2
import gh.q_2

import com.squareup.moshi.JsonAdapter

import nn.f_2
import nn.p_2

interface SubscriptionApi {

    /**
     * requestedPlan is bound by nn.t_2 to the name subscriptionScreenType.
     */
    @f_2("subscription/mobile/plan-details/auth")
    fun getPlanDetails(@nn.t_2("subscriptionScreenType") requestedPlan: String?): k_2<PlanDetailsResponse>

    @f_2("subscription/cancel-instructions")
    fun getCancelSubscriptionInstructions(): q_2<JsonAdapter<CancelSubscriptionInstructionsResponse>>

    @f_2("subscription/refund-instructions")
    fun getRefundSubscriptionInstructions(): q_2<JsonAdapter<RefundSubscriptionInstructionsResponse>>

    @p_2("braintree/update-subscription/cancel")
    fun cancelBraintreeSubscription(): q_2<JsonAdapter<NetworkResponse>>

    @p_2("braintree/update-subscription/refund")
    fun refundBraintreeSubscription(): q_2<JsonAdapter<NetworkResponse>>
}
