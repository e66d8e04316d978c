/*
 * Builds the subscription screen config in two stages: it fetches plan details, then asks the
 * billing manager for prices of every listed plan and merges them with the user's avatar.
 * getSubscriptionScreenConfig switches to the IO dispatcher and forwards the optional override
 * plan to the plan repository. Only a successful response goes on to handleSuccess; an error keeps
 * its message and cause, and a loading result is passed on as a new Loading. Within handleSuccess,
 * an empty plan list, a pricing error or a missing config each end as Resource.ContentError with
 * its own message.
 */
package com.jalromex.sleepstories.data.subscription

import com.jalromex.sleepstories.data.account.AvatarRepository
import com.jalromex.sleepstories.data.billing.BillingCycle
import com.jalromex.sleepstories.data.billing.BillingManager
import com.jalromex.sleepstories.domain.subscription.plandetails.SubscriptionScreenConfig
import com.jalromex.sleepstories.domain.subscription.plandetails.SubscriptionSkuWithOfferId
import com.jalromex.sleepstories.domain.subscription.plandetails.toSubscriptionScreenConfig
import com.jalromex.sleepstories.domain.subscription.plandetails.toSubscriptionSkuWithOfferId
import com.jalromex.sleepstories.networking.restapi.PlanDetailsResponse
import com.jalromex.sleepstories.networking.restapi.SubscriptionPlanRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.config.StoreType
import ui.components.Resource

class SubscriptionScreenConfigRepository(
    private val subscriptionPlanRepository: SubscriptionPlanRepository,
    private val billingManager: BillingManager,
    private val avatarRepository: AvatarRepository,
    private val platformVariant: StoreType,
) {

    /**
     * Fetches pricing from the billing manager and combines it with the plan details.
     * Returns Resource.ContentError if no plans are found, pricing fails or the config
     * can't be built, Resource.Success otherwise.
     */
    private suspend fun handleSuccess(
        isOnboarding: Boolean,
        planDetailsResponse: Resource.Success<PlanDetailsResponse>,
    ): Resource<SubscriptionScreenConfig> {
        // Extract all plan IDs from the response
        val planIds = ArrayList<SubscriptionSkuWithOfferId>()
        // Plans from every subgroup are flattened in order; null data or null groups leave the
        // list empty.
        planDetailsResponse.data?.subscriptionPlanIdsSubGroups?.forEach { group ->
            group.subscriptionPlans.forEach { planId ->
                // Use the utility function to convert API model to domain model
                val domainPlanId = planId.toSubscriptionSkuWithOfferId()
                // Plans that fail to convert are dropped, so three plans with one unconvertible
                // yield two IDs.
                if (domainPlanId != null) {
                    planIds += domainPlanId
                }
            }
        }

        // Checked before billing, so the billing manager is never queried with an empty list.
        if (planIds.isEmpty()) {
            return Resource.ContentError("No plans found")
        }

        // Fetch pricing from the billing manager
        val pricingResult = billingManager.queryAvailableProductsSuspend(planIds)

        // Only an error result stops here; any other result goes on with its data
        if (pricingResult is Resource.ContentError) {
            // The billing cause is kept, and a default message is used when the billing message is
            // null.
            return Resource.ContentError(
                pricingResult.message ?: "Failed to fetch pricing information",
                cause = pricingResult.cause
            )
        }

        // A non-error result can still carry null data; then the mapping gets an empty price list
        // and no monthly plan.
        val pricing = pricingResult.data
        // If several products are monthly, only the first one found is used.
        val monthlyPlan =
            pricing?.firstOrNull { it.billingCycle == BillingCycle.MONTHLY }

        // A failed avatar lookup gives a null URL instead of failing the whole config.
        val portraitUrl = avatarRepository.getAvatar().getOrNull()?.portraitUrl
        // Map pricing to the config
        val config = planDetailsResponse.data?.toSubscriptionScreenConfig(
            productsWithPrice = pricing ?: emptyList(),
            avatarUrl = portraitUrl,
            platformVariant = platformVariant,
            monthlyPlan = monthlyPlan,
        )
        // The config is null at least when the response carries no data.
        return if (config != null) {
            Resource.Success(data = config)
        } else {
            Resource.ContentError("Failed to construct subscription screen config")
        }
    }

    suspend fun getSubscriptionScreenConfig(
        isOnboarding: Boolean,
        subOverridePlan: String? = null,
    ): Resource<SubscriptionScreenConfig> = withContext(Dispatchers.IO) {
        // The override plan is passed on unchanged, and it is null by default.
        when (val result =
            subscriptionPlanRepository.getSubscriptionScreenDetails(subOverridePlan)) {
            is Resource.Success -> {
                handleSuccess(
                    isOnboarding,
                    result
                )
            }

            is Resource.ContentError -> Resource.ContentError(
                result.message ?: "Unknown error",
                cause = result.cause
            )

            is Resource.Loading -> Resource.Loading()
        }
    }


}
