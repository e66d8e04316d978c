/*
 * Adapts an Interactive into a Recommendation for an hour range, taking its image and title.
 */
package com.jalromex.sleepstories.domain

data class ActivityRecommendation(
    var interactive: Interactive,
    override var startHour: Int,
    override var endHour: Int,
    override var type: String
) : Recommendation(startHour, endHour, type) {
    /**
     * Evaluated once at construction, so reassigning interactive later leaves it unchanged.
     */
    override val imageUrl: String? =
        interactive.tileUrl
    override val title: String =
        interactive.title
}
