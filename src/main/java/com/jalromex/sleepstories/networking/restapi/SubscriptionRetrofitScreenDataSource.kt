/*
 * Forwards every subscription screen call to SubscriptionApi. Plan details are returned unchanged.
 * Each of the other four calls passes its response through k, producing l_2.c_2 when response.e()
 * holds and otherwise l_2.a_2 built from the message of h_2.e(response.d()).
 */
package com.jalromex.sleepstories.networking.restapi

import ge.h_2
import ge.l_2
import gh.k_2
import gh.q_2

class SubscriptionRetrofitScreenDataSource(private val subscriptionApi: SubscriptionApi) : SubscriptionScreenDataSource {

    /**
     * The screen type, possibly null, is passed straight through with no l_2 wrapping.
     */
    override fun getPlanDetailsSubscribed(subscriptionScreenType: String?): k_2<PlanDetailsResponse> {
        return subscriptionApi.getPlanDetails(subscriptionScreenType)
    }

    override fun getCancelSubscriptionInstructions(): q_2<l_2<CancelSubscriptionInstructionsResponse>> {
        return subscriptionApi.getCancelSubscriptionInstructions().k { response ->
            if (response.e()) l_2.c_2(response.a())
            else l_2.a_2(h_2.e(response.d()).message ?: "")
        }
    }

    override fun getRefundSubscriptionInstructions(): q_2<l_2<RefundSubscriptionInstructionsResponse>> {
        return subscriptionApi.getRefundSubscriptionInstructions().k { response ->
            if (response.e()) l_2.c_2(response.a())
            else l_2.a_2(h_2.e(response.d()).message ?: "")
        }
    }

    override fun refundBraintreeSubscription(): q_2<l_2<Unit>> {
        return subscriptionApi.refundBraintreeSubscription()
            .k { response ->
                if (response.e()) l_2.c_2<Unit>(null)
                else l_2.a_2(h_2.e(response.d()).message ?: "")
            }
    }

    override fun cancelBraintreeSubscription(): q_2<l_2<Unit>> {
        return subscriptionApi.cancelBraintreeSubscription()
            .k { response ->
                if (response.e()) l_2.c_2<Unit>(null)
                else l_2.a_2(h_2.e(response.d()).message ?: "")
            }
    }
}
