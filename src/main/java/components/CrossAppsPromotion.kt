package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.tiles.crossPromoSheet
import com.jalromex.sleepstories.networking.restapi.content.CrossAppsPromotionContent
import com.jalromex.sleepstories.networking.restapi.content.PromoPanel

/**
 * The cross-app promotion of the home screen (app.tiles.crossPromoSheet); its banner sits higher
 * (expanded) when the mini player shows. Tapping the banner reports its panel to onPromoClicked; confirming the download
 * reports the same (first) panel to onAppDownloadClicked.
 */
@Composable
fun CrossAppsPromotion(
    content: CrossAppsPromotionContent?,
    addExtraMiniPlayerPadding: Boolean,
    onAppDownloadClicked: (PromoPanel) -> Unit,
    onPromoClicked: (PromoPanel) -> Unit,
) {
    crossPromoSheet(
        modifier = Modifier,
        content = content,
        visible = addExtraMiniPlayerPadding,
        openCrossPromotion = { content?.promoPanels?.getOrNull(0)?.let(onAppDownloadClicked) },
        onSheetOpened = onPromoClicked,
    )
}
