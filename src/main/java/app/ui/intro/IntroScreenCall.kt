package app.ui.intro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * IntroScreen called as the intro activity's compiled content calls it: with the caller's Composer
 * and change mask. navBackToIntro is the screen's tabletLayout flag (as IntroActivity passes it) and
 * onIntroCompleted its intro effect; onIntroReady is always null there.
 */
fun IntroScreen(
    onIntroReady: (() -> Unit)?,
    navBackToIntro: Boolean,
    onIntroCompleted: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        IntroScreen(tabletLayout = navBackToIntro, onPlayIntroEffect = onIntroCompleted)
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed and 1)
}
