package com.jalromex.sleepstories.networking.restapi.content

import bh.e_2

data class ReferralScreenData(
    @e_2(name = "nativeShareScreenLabels") val shareLinkLabels: com.jalromex.sleepstories.networking.restapi.content.ShareLinkLabels?,
    @e_2(name = "landingScreenLabels") val landingScreenLabels: LandingScreenLabels?,
    @e_2(name = "inviteFriendPopUpLabels") val inviteFriendLabels: ReferralPopupLabels?,
    @e_2(name = "codeRedeemedUnlockingPopUpLabels") val referralRedeemedLabels: ReferralPopupLabels?,
    @e_2(name = "codeRedeemedUnlockedPopUpLabels") val storyUnlockedLabels: ReferralPopupLabels?,
    @e_2(name = "codeRedeemedPopUps") var codeRedeemedPopups: List<CodeRedeemedPopup>?
) {
    /**
     * Exactly 0 gives invite labels and 100 or more gives unlocked labels. Anything else, such as
     * 50 or -1, gives redeemed labels. Returns null when the chosen set is absent.
     */
    fun getReferralPopupLabels(unlockProgress: Int): ReferralPopupLabels? {
        return when {
            unlockProgress == 0 -> inviteFriendLabels
            unlockProgress >= 100 -> storyUnlockedLabels
            else -> referralRedeemedLabels
        }
    }

    /**
     * Takes every label set from the static data and only the popups from the dynamic data.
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
