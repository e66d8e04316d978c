/*
 * Holds the signed-in user, profile and subscription together with a login state, serialized
 * through a Moshi-generated adapter; extension properties mirror its check methods.
 */
package com.jalromex.sleepstories.data.model

import com.jalromex.sleepstories.data.account.AccountInfo
import com.jalromex.sleepstories.data.account.AccountState
import com.jalromex.sleepstories.data.model.network.Subscription
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Account(
    var user: User?,
    var profile: AccountInfo?,
    var subscription: Subscription?,
    var accountState: AccountState = AccountState.LOGGED_OUT
) {

    /**
     * A null subscription yields false; otherwise either validity flag being true is enough.
     */
    fun isAccountSubscriptionValid() = subscription?.run {
        isValid || otherAppsBundleSubscriptionValid
    } ?: false

    fun isAccountTrialActive() = subscription?.run {
        isTrial
    } ?: false

    /**
     * Both LOGGED_IN and LOGGED_IN_TEMPORARY count; every other state reads as logged out.
     */
    fun isLoggedIn() = AccountState.LOGGED_IN == accountState || AccountState.LOGGED_IN_TEMPORARY == accountState

    fun setLoggedOut() {
        user = null
        profile = null
        subscription = null
        accountState = AccountState.LOGGED_OUT
    }

    companion object {
        /**
         * Returns the same field values setLoggedOut leaves behind, but as a fresh instance.
         */
        fun getInitialAccount(): Account {
            return Account(null, null, null, AccountState.LOGGED_OUT)
        }
    }
}

/** Property forms of the account checks, as some Kotlin callers read them. */
val Account.isLoggedIn: Boolean
    get() = isLoggedIn()

val Account.isAccountSubscriptionValid: Boolean
    get() = isAccountSubscriptionValid()

val Account.isAccountTrialActive: Boolean
    get() = isAccountTrialActive()

val Account.Companion.initialAccount: Account
    get() = getInitialAccount()
