package com.jalromex.sleepstories.networking.restapi.content

import bh.e_2

/**
 * Every section may be null, and three popups share ReferralPopupLabels; several property names
 * differ from their annotation names.
 */
data class ReferralsStaticData(
    @e_2(name = "nativeShareScreenLabels") val shareLinkLabels: ShareLinkLabels?,
    @e_2(name = "landingScreenLabels") val landingScreenLabels: LandingScreenLabels?,
    @e_2(name = "inviteFriendPopUpLabels") val inviteFriendLabels: ReferralPopupLabels?,
    @e_2(name = "codeRedeemedUnlockingPopUpLabels") val referralRedeemedLabels: ReferralPopupLabels?,
    @e_2(name = "codeRedeemedUnlockedPopUpLabels") val storyUnlockedLabels: ReferralPopupLabels?
)
