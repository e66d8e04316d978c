/*
 * Carries the welcome popup's display data; avatar stays null if loading it failed.
 */
package app.dialogs

import com.jalromex.sleepstories.domain.onboarding.Avatar
import com.jalromex.sleepstories.domain.popups.ActionButton

data class WelcomePopupViewData (
    val title: String,
    val imgUrl: String,
    val keyPoints: List<String>,
    val ctaButton: ActionButton,
    val avatar: Avatar?
)
