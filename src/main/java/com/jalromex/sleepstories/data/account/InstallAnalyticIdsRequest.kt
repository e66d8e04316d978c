/*
 * Request body carrying one optional analytics id, null by default.
 */
package com.jalromex.sleepstories.data.account

data class InstallAnalyticIdsRequest(
	val adjustId: String? = null
)
