/*
 * REST response saying whether to show a subscription screen, with an optional type and next-show
 * time.
 */
package com.jalromex.sleepstories.networking.restapi

data class ShowSubScreenTriggerResponse (
    val showSubScreen : Boolean,
    val subscriptionScreenType : String? = null,
    val nextShowSubScreenTimeMillis: Long? = 0,
)
