/*
 * Fills the home screen's lazy column in a fixed order: a sticky header, a placeholder item, an
 * upsell item, one row per entry in stories, and a footer. The order of the calls is the order on
 * screen. The constructor values are passed on to the content objects of each section. hero serves
 * as the settings for the header, upsell and tiles, and as the footer's actions.
 */
package app.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import com.jalromex.sleepstories.data.model.profiles.Profile
import com.jalromex.sleepstories.domain.home.HomeData

class HomeLazyColumnContent(
    private val stories: List<Any>,
    private val heroItem: Float,
    private val homeData: HomeData,
    private val upsellItem: Profile,
    private val hero: HomeSettings,
    private val onItemClick: (Any) -> Unit,
    private val upsellTile: (Any) -> Unit,
    private val heroPage: (Any, Any) -> Unit,
    private val onUpsellClick: (Any) -> Unit,
    private val addExtraPadding: Boolean
) : Function1<LazyListScope, Unit> {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyColumn: LazyListScope) {
        // stickyHeader is an experimental foundation API, which is why invoke carries the opt-in.
        // The header stays pinned above the items that follow while the list scrolls.
        lazyColumn.stickyHeader(content = HomeStickyHeaderContent(
            heroItem = heroItem,
            homeData = homeData,
            upsellItem = upsellItem,
            hero = hero,
            onItemClick = onItemClick,
        ))

        lazyColumn.item(content = ComposeConstants.placeholderContent)

        lazyColumn.item(content = HomeUpsellItemContent(
            homeData = homeData,
            hero = hero,
            upsellTile = upsellTile
        ))

        // The type of each row comes from IndexedItemMapper over stories. This lets Compose reuse
        // compositions between rows that share a content type.
        val tileContentType = MultiFunction(0)

        // key is null, so rows are identified by position. If stories is empty, no tile rows are
        // emitted, but the header, placeholder, upsell and footer still are.
        lazyColumn.items(
            count = stories.size,
            key = null,
            contentType = IndexedItemMapper(tileContentType, stories),
            itemContent = TileGroupListContent(
                stories = stories,
                hero = hero,
                heroPage = heroPage,
                onUpsellClick = onUpsellClick
            ),
        )

        // addExtraPadding reaches the footer as isSignVisible.
        lazyColumn.item(content = HomeFooterItemContent(
            homeData = homeData,
            actions = hero,
            isSignVisible = addExtraPadding
        ))
    }
}
