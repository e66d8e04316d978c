package com.jalromex.sleepstories.networking.restapi

import json.JsonNameAnnotation

/**
 * The JSON key is onBoardingId, so the annotation must stay if groupId is renamed.
 */
data class OnboardingABGroupResponse(
    @param:JsonNameAnnotation(name = "onBoardingId")
    val groupId: String
)
