/*
 * Declares the calls a subscription screen needs; only plan details returns k_2, and the others
 * return q_2 of l_2.
 */
package com.jalromex.sleepstories.networking.restapi

import ge.l_2
import gh.k_2
import gh.q_2

interface SubscriptionScreenDataSource {

    /**
     * The null default lets callers omit the screen type.
     */
    fun getPlanDetailsSubscribed(subscriptionScreenType: String? = null): k_2<PlanDetailsResponse>
    fun getCancelSubscriptionInstructions(): q_2<l_2<CancelSubscriptionInstructionsResponse>>
    fun getRefundSubscriptionInstructions(): q_2<l_2<RefundSubscriptionInstructionsResponse>>
    fun refundBraintreeSubscription(): q_2<l_2<Unit>>
    fun cancelBraintreeSubscription(): q_2<l_2<Unit>>
}
