/*
 * Holds a user's profile, app version and consent flags as one record; every field is nullable and
 * defaults to null or false, and analyticsOptIn alone can be reassigned.
 */
package com.jalromex.sleepstories.data.model.network

data class UserData(
    val username: String? = null,
    val name: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val appVersion: String? = null,
    var analyticsOptIn: Boolean? = null,
    val twilightUpdateOptIn: Boolean? = false,
    val partnerUpdateOptIn: Boolean? = false,
    val optOutOfSale: Boolean? = false,
    val iterableEmailId: String? = null,
    val isQuestionnaireCompleted: Boolean? = false,
    val playSleepTimer: PlaySleepTimerResponse? = null,
    val hasSeenGalneZa: Boolean? = false
)
