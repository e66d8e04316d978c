/*
 * Gathers all referral screen text, either parsed from JSON by Moshi or merged from a static and a
 * dynamic source through the secondary constructor. getReferralPopupLabels then picks one of the
 * three popup label sets from an unlock progress value.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

data class ReferralScreenData(
    @Json(name = "nativeShareScreenLabels") val shareLinkLabels: com.jalromex.sleepstories.networking.restapi.content.ShareLinkLabels?,
    @Json(name = "landingScreenLabels") val landingScreenLabels: LandingScreenLabels?,
    @Json(name = "inviteFriendPopUpLabels") val inviteFriendLabels: ReferralPopupLabels?,
    @Json(name = "codeRedeemedUnlockingPopUpLabels") val referralRedeemedLabels: ReferralPopupLabels?,
    @Json(name = "codeRedeemedUnlockedPopUpLabels") val storyUnlockedLabels: ReferralPopupLabels?,
    @Json(name = "codeRedeemedPopUps") var codeRedeemedPopups: List<CodeRedeemedPopup>?
) {
    /**
     * Exactly 0 gives the invite labels, 100 or more gives the unlocked labels, and anything else
     * gives the redeemed labels, negatives included; for example, 40 yields
     * referralRedeemedLabels. The result is null when the chosen set is absent.
     */
    fun getReferralPopupLabels(unlockProgress: Int): ReferralPopupLabels? {
        return when {
            unlockProgress == 0 -> inviteFriendLabels
            unlockProgress >= 100 -> storyUnlockedLabels
            else -> referralRedeemedLabels
        }
    }

    /**
     * Takes every label set from the static data and only the popup list from the dynamic data.
     */
    constructor(referralDynamicScreenData: ReferralDynamicScreenData, referralsStaticData: ReferralsStaticData) : this(
        referralsStaticData.shareLinkLabels,
        referralsStaticData.landingScreenLabels,
        referralsStaticData.inviteFriendLabels,
        referralsStaticData.referralRedeemedLabels,
        referralsStaticData.storyUnlockedLabels,
        referralDynamicScreenData.codeRedeemedPopups
    )
}
