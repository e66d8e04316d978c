package com.jalromex.sleepstories.domain

data class LandingPage(
    val filterCharacters: List<CharacterFilter> = emptyList(),
    val rows : List<LandingPageRow> = emptyList()
) {
    // First interactive of the first activity row that has any interactives
    val firstInteractive get() = rows.firstOrNull {
        // Skips non-activity rows and activity rows with no interactives; yields null when no row
        // qualifies.
        it is LandingPageActivityRow && it.interactives.firstOrNull() != null
    }?.let { (it as LandingPageActivityRow).interactives.firstOrNull() }
}
