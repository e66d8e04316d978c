/*
 * Holds the mapped activities, the landing page built from them and the shared archive id.
 */
package com.jalromex.sleepstories.domain

data class Interactives (
    val sharedAssetsArchiveId: String?,
    val landingPage: LandingPage,
    val interactiveActivities: List<Interactive>
)
