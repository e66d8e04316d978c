/*
 * Holds an API error message with an optional code and redirect URL; an empty redirect counts as
 * none.
 */
package com.jalromex.sleepstories.data.account

class ApiError(
    val message: String?,
    val code: String? = null,
    val urlRedirect: String? = null
) {
    fun isRedirectError(): Boolean {
        return !urlRedirect.isNullOrEmpty()
    }
}
