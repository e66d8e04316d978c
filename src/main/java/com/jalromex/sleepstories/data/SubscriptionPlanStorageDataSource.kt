/*
 * Declares storage for plan details responses, read and saved under a nullable plan type string,
 * with clear() to empty it.
 */
package com.jalromex.sleepstories.data

import com.jalromex.sleepstories.networking.restapi.PlanDetailsResponse

interface SubscriptionPlanStorageDataSource {

    fun getSubscriptionPlanResponse(subscriptionPlanType: String?): PlanDetailsResponse?

    fun saveSubscriptionPlanResponse(
        subscriptionPlanDetails: PlanDetailsResponse,
        subscriptionPlanType: String?
    )

    fun clear()
}
