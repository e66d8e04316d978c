/*
 * A landing page row of interactive bundles that passes its title and icon URL to LandingPageRow.
 */
package com.jalromex.sleepstories.domain

data class LandingPageBundleRow(
    val bundles: List<InteractiveBundle> = emptyList(),
    override val title: String,
    override val iconUrl: String?
) : LandingPageRow(title, iconUrl)
