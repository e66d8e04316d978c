/*
 * Describes a user record from the network as a data class whose parameters all have defaults, so
 * an instance can be built from any subset of values.
 */
package com.jalromex.sleepstories.data.model.network

data class UserResponse(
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
    val hasSeenGalneZa: Boolean? = false,
    val demoActive: Boolean? = false,
    val hasSeenEndOfDemoPopUp: Boolean? = false,
    val demoEndTimeMillis: Long? = null,
    val latestClientIpAddress: String? = null,
    val registrationCompleted: Boolean? = false,
    val userProfileIds: List<String> = emptyList()
)
