/*
 * Holds the referral-screen text read from JSON: share-link labels, landing-screen labels and
 * three popup label sets.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

/**
 * The three popup fields share one type but map to different JSON keys, and every field may be
 * null.
 */
data class ReferralsStaticData(
    @Json(name = "nativeShareScreenLabels") val shareLinkLabels: ShareLinkLabels?,
    @Json(name = "landingScreenLabels") val landingScreenLabels: LandingScreenLabels?,
    @Json(name = "inviteFriendPopUpLabels") val inviteFriendLabels: ReferralPopupLabels?,
    @Json(name = "codeRedeemedUnlockingPopUpLabels") val referralRedeemedLabels: ReferralPopupLabels?,
    @Json(name = "codeRedeemedUnlockedPopUpLabels") val storyUnlockedLabels: ReferralPopupLabels?
)
