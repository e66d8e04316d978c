/*
 * Holds the assembled home screen: optional header, upsell banner and footer, the ordered tile
 * groups, and required cross-app promotion content.
 */
package com.jalromex.sleepstories.domain.home

import com.jalromex.sleepstories.domain.TileGroup
import com.jalromex.sleepstories.networking.restapi.content.CrossAppsPromotionContent

data class HomeData(
    var header: HomeHeader? = null,
    var upsellBanner: HomeUpsellBanner? = null,
    var tileGroups: List<TileGroup> = emptyList(),
    var footer: HomeFooter? = null,
    val crossAppsPromotionContent: CrossAppsPromotionContent?
) {
}
