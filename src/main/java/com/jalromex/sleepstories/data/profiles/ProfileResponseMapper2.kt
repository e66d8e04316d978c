/*
 * Maps by kind: kind 0 passes a Retrofit Response to ProfilesRepository.toUpdateResult, and any
 * other kind passes an Int to j3.y_2.
 */
package com.jalromex.sleepstories.data.profiles

import retrofit2.Response

class UpdateResponseMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? {
        return when (kind) {
            0 -> ProfilesRepository.toUpdateResult(t as Response<*>)
            else -> j3.y_2(t as Int)
        }
    }
}
