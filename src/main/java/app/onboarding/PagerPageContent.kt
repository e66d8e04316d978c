/*
 * Draws one avatar page of a pager. It derives the page's offset, takes its absolute value, skips
 * the page if it is NaN, and otherwise draws the avatar portrait with the carousel settings.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import com.jalromex.sleepstories.domain.onboarding.Avatar
import pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import kotlin.math.abs

internal class PagerPageContent(
    private val pageListState: PagerState,
    private val pagerState: CarouselSettings,
    private val avatars: List<Avatar>
) : Function4 {
    @Composable
    override fun PagerScope.invoke(page: Int) {
        val density = LocalDensity.current

        // Remembered per pager state and page, so the derived state is not recreated on every
        // recomposition.
        val pageOffsetProvider = remember(pageListState, page) {
            derivedStateOf(PlaylistIdMapper(pageListState, page))
        }

        val pageOffset = abs(pageOffsetProvider.value)

        // Pages whose offset is NaN are not drawn.
        if (pageOffset.isNaN()) {
            return
        }

        // The page index wraps around the list, e.g. page 7 with 3 avatars draws avatars[1]. The
        // list must not be empty.
        val avatar = avatars[page % avatars.size]
        drawPortrait(pagerState = pagerState,
            pageOffset = pageOffset,
            density = density,
            avatar = avatar)
    }

}
