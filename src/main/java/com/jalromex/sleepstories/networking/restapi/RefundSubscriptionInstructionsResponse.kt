/*
 * Data holder for refund instructions: a title, a body and one link.
 */
package com.jalromex.sleepstories.networking.restapi

data class RefundSubscriptionInstructionsResponse(
    val title: String,
    val body: String,
    val linkUrl: String,
    val linkText: String
)
