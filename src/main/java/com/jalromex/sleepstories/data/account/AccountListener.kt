/*
 * Callback receiving whether the account subscription is valid after its expiration changes.
 */
package com.jalromex.sleepstories.data.account

interface AccountListener {
    fun onAccountSubscriptionExpirationChanged(isValidSubscription: Boolean)
}
