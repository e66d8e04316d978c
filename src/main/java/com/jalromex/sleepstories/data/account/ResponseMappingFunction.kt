/*
 * Picks its mapping by variant: 0 turns a Retrofit Response into the delete-account result, and
 * any other variant wraps a Float in FloatValue.
 */
package com.jalromex.sleepstories.data.account

import retrofit2.Response
import units.FloatValue

class ResponseMappingFunction(val variant: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> return AccountRepository.toDeleteAccountResult(value as Response<*>)
            else -> {
                val floatValue = value as Float
                return FloatValue(floatValue)
            }
        }
    }
}
