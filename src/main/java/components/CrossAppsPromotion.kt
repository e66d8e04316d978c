package components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.tiles.crossPromoSheet
import com.jalromex.sleepstories.networking.restapi.content.CrossAppsPromotionContent
import com.jalromex.sleepstories.networking.restapi.content.PromoPanel

/**
 * The cross-app promotion of the home screen (app.tiles.crossPromoSheet), kept above the mini player
 * when it shows. Tapping the banner reports its panel to onPromoClicked; confirming the download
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
        modifier = Modifier.padding(bottom = if (addExtraMiniPlayerPadding) 100.dp else 60.dp),
        content = content,
        visible = true,
        openCrossPromotion = { content?.promoPanels?.getOrNull(0)?.let(onAppDownloadClicked) },
        onSheetOpened = onPromoClicked,
    )
}
