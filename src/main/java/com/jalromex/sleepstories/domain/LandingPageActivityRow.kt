/*
 * A landing-page row that carries an ordered list of interactives.
 */
package com.jalromex.sleepstories.domain

data class LandingPageActivityRow(
    val interactives: List<Interactive> = emptyList(),
    override val title: String,
    override val iconUrl: String?
): LandingPageRow(title, iconUrl)
