package com.jalromex.sleepstories.networking.restapi.authentication

import models.FrontEndGlobalAnalyticsRequest

/**
 * model for the temp user creation request
 * [cognitoClientId] which app is requesting
 * [onBoardingId] an optional onboarding id
 */
data class TemporaryCredentialsRequest(
    val cognitoClientId: String,
    val onBoardingId: String? = null,
    val analyticsGlobalParameters: FrontEndGlobalAnalyticsRequest,
    val utcOffsetInMin: Int,
)
