/*
 * Lists the two actions a referral can carry.
 */
package com.jalromex.sleepstories.data.model

enum class ReferralAction {
    INVITE,
    PLAY
}
