package com.jalromex.sleepstories.networking.restapi.content

import bh.e_2

/**
 * Holds only the popups list, which the ReferralScreenData secondary constructor takes.
 */
data class ReferralDynamicScreenData(
    @e_2(name = "codeRedeemedPopUps") var codeRedeemedPopups: List<CodeRedeemedPopup>?,
)
