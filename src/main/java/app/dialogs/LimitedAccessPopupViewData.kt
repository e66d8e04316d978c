/*
 * Holds a popup's title, two image-and-text pairs and one call-to-action button.
 */
package app.dialogs

import com.jalromex.sleepstories.domain.popups.ActionButton

data class LimitedAccessPopupViewData(
    val title: String,
    val imgUrl1: String,
    val text1: String,
    val imgUrl2: String,
    val text2: String,
    val ctaButton: ActionButton
)
