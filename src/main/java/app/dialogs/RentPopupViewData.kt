/*
 * Immutable display data for the rent popup and its action button.
 */
package app.dialogs

import com.jalromex.sleepstories.domain.popups.ActionButton

data class RentPopupViewData (
    val title: String,
    val imgUrl: String,
    val keyPoints: List<String>,
    val ctaButton: ActionButton
)
