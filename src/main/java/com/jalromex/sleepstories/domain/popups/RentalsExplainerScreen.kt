/*
 * Rentals explainer popup content; bullet points default to an empty list.
 */
package com.jalromex.sleepstories.domain.popups

data class RentalsExplainerScreen(
    val title: String,
    val imgUrl: String,
    val bulletPoints: List<String> = emptyList(),
    val actionButton: ActionButton,
)
