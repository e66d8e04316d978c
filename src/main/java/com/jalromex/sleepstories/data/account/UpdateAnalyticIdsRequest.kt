/*
 * Mutable request body carrying one nullable analytics id, which stays null until assigned.
 */
package com.jalromex.sleepstories.data.account

open class UpdateAnalyticIdsRequest {

    var adjustDistinctId: String? = null
}
