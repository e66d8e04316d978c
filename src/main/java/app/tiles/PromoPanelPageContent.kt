/*
 * Renders the PromoPanel at each pager page index. Each panel gets a flag for whether the page
 * equals pagerState.l(), plus a value computed from a remembered derived state built from
 * pagerState and the page.
 */
package app.tiles

import com.google.android.gms.internal.cast.ua_2
import com.jalromex.sleepstories.networking.restapi.content.CrossAppsPromotionContent
import com.jalromex.sleepstories.networking.restapi.content.PromoPanel
import f1.c5_2
import kotlin.math.abs
import androidx.compose.runtime.derivedStateOf

class PromoPanelPageContent(
    promoPanels: CrossAppsPromotionContent,
    pagerState: j0.c_2,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    val promoPanels: CrossAppsPromotionContent = promoPanels
    val pagerState: j0.a1_2 = pagerState

    override fun invoke(pagerScope: Any?, pageValue: Any?, composerValue: Any?, changedValue: Any?): Any? {
        val page = pageValue as Int
        val composer = composerValue as f1.q_2
        val changed = changedValue as Int
        val panel: PromoPanel = promoPanels.promoPanels[page]
        val pagerState = this.pagerState
        val isCurrentPage = page == pagerState.l()
        val stateChanged = composer.L(pagerState) or
            ((((changed and 0x70) xor 0x30) > 32 && composer.i(page)) || (changed and 0x30) == 32)
        // Remembered derived state holding this page's offset from the current page
        var pageOffset = composer.g()
        if (stateChanged || pageOffset === f1.q_2.a_2.a) {
            pageOffset = derivedStateOf(PageOffsetState(pagerState, page))
            composer.E(pageOffset)
        }
        PromoPanelComposables.promoPanel(
            panel,
            ua_2.b(
                0.83f,
                1.0f,
                1.0f - abs(((pageOffset as c5_2).value as Number).toFloat()).coerceIn(0.0f, 1.0f),
            ),
            isCurrentPage,
            null,
            composer,
            0,
        )
        return Unit
    }
}
