/*
 * A review's text paired with its author, both required non-null strings.
 */
package com.jalromex.sleepstories.networking.restapi

data class ReviewResponse(
    val review: String,
    val author: String
)
