/*
 * Declares a one-method callback; implementers decide what invoking it does.
 */
package com.jalromex.sleepstories.data

interface OnSubscriptionLinkedListener {
    fun onSubscriptionLinkedContacUs()
}
