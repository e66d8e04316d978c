/*
 * Models the JSON listing interactive activities and bundles; the landing page and both lists are
 * non-null, so Moshi rejects a payload lacking them.
 */
package com.jalromex.sleepstories.networking.restapi.interactive

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InteractivesResponse(
    val sharedAssetsArchiveId: String?,
    val landingPage: LandingPageResponse,
    val disabledLandingPage: DisabledLandingPageResponse?,
    val activitiesData: List<ClientActivityDataResponse>,
    val bundlesData: List<ClientBundleDataResponse>,
)
