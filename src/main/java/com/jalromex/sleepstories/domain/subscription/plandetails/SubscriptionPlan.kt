/*
 * Turns the plan-details response into a screen configuration by pairing each configured plan with
 * a priced store product. toSubscriptionScreenConfig builds one group per sub-group through
 * toSubscriptionPlanGroup, which drops any plan that toSubscriptionPlanConfig cannot pair with a
 * product. Each matched product feeds a SubscriptionDataTagParser, which fills the tags in that
 * plan's labels. Every plan uses the same offer expiry time and the same optional monthly product.
 */
package com.jalromex.sleepstories.domain.subscription.plandetails

import com.jalromex.sleepstories.data.SubscriptionDataTagParser
import com.jalromex.sleepstories.data.model.SubscriptionProductWithPrice
import com.jalromex.sleepstories.networking.restapi.ClientSubscriptionPlanIdsConfigSubGroupV3
import com.jalromex.sleepstories.networking.restapi.ClientSubscriptionPlanV3
import com.jalromex.sleepstories.networking.restapi.PlanDetailsResponse
import com.jalromex.sleepstories.networking.restapi.UpsellIconResponse
import app.config.StoreType

/**
 * Returns true when the plan sets neither id. Otherwise both ids must equal the product's. So a
 * plan with a base plan and a null offer matches only a product whose offer id is also null.
 */
private fun checkProductMatch(
    product: SubscriptionProductWithPrice,
    subscriptionPlanResponse: ClientSubscriptionPlanV3
): Boolean {
    // Without a base plan or offer id any product with the matching sku is accepted
    if (subscriptionPlanResponse.subscriptionBasePlanId == null &&
        subscriptionPlanResponse.subscriptionOfferId == null
    ) return true
    return product.basePlanId == subscriptionPlanResponse.subscriptionBasePlanId &&
        product.offerPlanId == subscriptionPlanResponse.subscriptionOfferId
}

fun ClientSubscriptionPlanV3.toSubscriptionPlanConfig(
    productsWithPrice: List<SubscriptionProductWithPrice>,
    offerExpiringTimeMillis: Long,
    platformVariant: StoreType,
    monthlyPlan: SubscriptionProductWithPrice? = null
): SubscriptionPlanConfig? {
    // Plans without a base plan id give null, so from this caller checkProductMatch always
    // compares both ids.
    subscriptionBasePlanId ?: return null
    // The first product with the plan's sku and matching ids is used. If none matches, the result
    // is null and toSubscriptionPlanGroup drops the plan.
    val product =
        productsWithPrice.firstOrNull { it.sku == subscriptionId && checkProductMatch(it, this) } ?: return null
    val subscriptionDataTagParser =
        SubscriptionDataTagParser(
            product,
            platformVariant.name,
            trialLengthInDays,
            monthlyPlan?.price,
            offerExpiringTimeMillis
        )
    // The first nine arguments are fixed empty strings and false. Button texts become empty when
    // replaceAllTags returns null, but the tag text may stay null.
    return SubscriptionPlanConfig(
        "",
        false,
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        product,
        subscriptionDataTagParser.replaceAllTags(subscriptionPlanLabels.buttonMainText).orEmpty(),
        subscriptionDataTagParser
            .replaceAllTags(subscriptionPlanLabels.buttonSecondaryText).orEmpty(),
        subscriptionDataTagParser.replaceAllTags(subscriptionPlanLabels.tagText),
        isAllAppsBundleSubscription
    )
}

fun ClientSubscriptionPlanIdsConfigSubGroupV3.toSubscriptionPlanGroup(
    productsWithPrice: List<SubscriptionProductWithPrice>,
    offerExpiringTimeMillis: Long,
    platformVariant: StoreType,
    monthlyPlan: SubscriptionProductWithPrice? = null
): SubscriptionPlanGroup =
    SubscriptionPlanGroup(
        name = name,
        isBest = isBest,
        subscriptionPlans = subscriptionPlans.mapNotNull {
            it.toSubscriptionPlanConfig(
                productsWithPrice,
                offerExpiringTimeMillis,
                platformVariant,
                monthlyPlan
            )
        }
    )

fun PlanDetailsResponse.toSubscriptionScreenConfig(
    productsWithPrice: List<SubscriptionProductWithPrice>,
    avatarUrl: String?,
    platformVariant: StoreType,
    monthlyPlan: SubscriptionProductWithPrice? = null
): SubscriptionScreenConfig? {
    // Groups are kept even when all their plans were dropped, so a group may hold an empty plan
    // list.
    val subscriptionPlanGroups = subscriptionPlanIdsSubGroups.map {
        it.toSubscriptionPlanGroup(
            productsWithPrice,
            offerExpiringTimeMillis,
            platformVariant,
            monthlyPlan
        )
    }
    // Gives null only when the response has no sub-groups. A first group with no matched plans
    // still passes.
    subscriptionPlanGroups.firstOrNull() ?: return null
    // The result is a new list, with the current app's conflict appended after the other apps'
    // conflicts.
    val otherSubsInDrawer =
        otherPossibleConflictingSubs?.otherAppsConflict?.toMutableList() ?: mutableListOf()
    otherPossibleConflictingSubs?.currentAppConflict?.let(otherSubsInDrawer::add)
    // Nullable flags compared with == true count null as false, and missing labels give no icons
    // and empty button text.
    return SubscriptionScreenConfig(
        subscriptionScreenType = subscriptionScreenType,
        subscriptionLayout = SubscriptionLayoutType.fromString(subscriptionScreenLayout),
        headerImageUrl = subscriptionScreenImgUrl,
        avatarUrl = avatarUrl,
        showAvatar = subscriptionScreenLabels?.showAvatar == true,
        showFreeTrialPopup = showFreeTrialTutorialScreen == true,
        speechBubbleText = subscriptionScreenLabels?.speechBubbleLabel,
        upsellIcons = subscriptionScreenLabels?.upsellIcons?.mapNotNull { it.toUpsellIcon() }
            ?: emptyList(),
        headerText = headerLabel,
        subscribeButtonText = subscriptionScreenLabels?.subscribeButtonLabel ?: "",
        underButtonLabel = subscriptionScreenLabels?.subscribeConditionsLabel,
        showEvenIfSubActive = showEvenIfSubActive == true,
        subscriptionPlanGroup = subscriptionPlanGroups,
        conflictingSubs = otherSubsInDrawer
    )
}

/**
 * Returns null when the icon url or the label is missing, so such icons are left out of the
 * screen.
 */
fun UpsellIconResponse.toUpsellIcon(): UpsellIcon? {
    iconUrl ?: return null
    label ?: return null

    return UpsellIcon(
        iconUrl = iconUrl,
        label = label
    )
}

/**
 * Returns null without a sku or base plan id. Ids are trimmed, a missing offer id stays null, and
 * no product match is needed.
 */
fun ClientSubscriptionPlanV3.toSubscriptionSkuWithOfferId(): SubscriptionSkuWithOfferId? {
    val productId = subscriptionId ?: return null
    val subscriptionBasePlanId = subscriptionBasePlanId ?: return null
    return SubscriptionSkuWithOfferId(
        sku = productId.trim(),
        basePlanId = subscriptionBasePlanId.trim(),
        offerId = subscriptionOfferId?.trim(),
        isBundle = isAllAppsBundleSubscription
    )
}
