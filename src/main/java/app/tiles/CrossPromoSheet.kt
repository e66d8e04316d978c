package app.tiles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.PrimaryButton
import com.jalromex.sleepstories.networking.restapi.content.CrossAppsPromotionContent
import com.jalromex.sleepstories.networking.restapi.content.PromoPanel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.TextColor
import theme.appTypography

/** The promotion the user chose in the cross-app sheet, kept while the leave-app dialog asks. */
class SheetStyle(val panel: PromoPanel)

/** A promo panel's caption over its image: its tag, if any, above its title. */
@Composable
fun ContentSlot(panel: PromoPanel) {
    Column(
        modifier = Modifier.fillMaxWidth().background(Color.Black.copy(alpha = 0.4f)).padding(12.dp)
    ) {
        panel.tag?.let { Text(it, color = Color.White, style = appTypography.bodyText) }
        Text(panel.title, color = Color.White, fontWeight = FontWeight.Bold, style = appTypography.bodyText)
    }
}

/**
 * The cross-app promotion sheet: the promotion's title, its panels side by side ([config]'s
 * spacing, negative to overlap), the first panel's description and its call to action. The call to
 * action records the chosen panel in [selected], asks the leave-app dialog ([dismiss]) and closes
 * the sheet ([visible] false once hidden).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CrossPromoSheetContent(
    promoData: CrossAppsPromotionContent,
    config: CrossPromoBannerSheetSettings,
    scope: CoroutineScope,
    sheetState: SheetState,
    visible: MutableState<Boolean>,
    selected: MutableState<SheetStyle?>,
    dismiss: MutableState<Boolean>,
) {
    val panel = promoData.promoPanels.getOrNull(0)
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            promoData.popUpTitle,
            Modifier.padding(horizontal = config.horizontalPadding.dp),
            color = TextColor,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = appTypography.bodyText
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = config.horizontalPadding.dp),
            horizontalArrangement = Arrangement.spacedBy(config.listSpacing.dp)
        ) {
            items(promoData.promoPanels) {
                promoPanel(it, 1f, true, Modifier.fillParentMaxWidth(0.8f).background(Color.Transparent, RoundedCornerShape(12)))
            }
        }
        if (panel != null) {
            Text(
                panel.description,
                Modifier.padding(horizontal = config.horizontalPadding.dp).heightIn(min = config.minDescriptionHeight.dp),
                color = TextColor,
                textAlign = TextAlign.Center,
                style = appTypography.bodyText
            )
            PrimaryButton(
                modifier = Modifier.padding(horizontal = config.horizontalPadding.dp),
                onClick = {
                    selected.value = SheetStyle(panel)
                    dismiss.value = true
                    scope.launch { sheetState.hide() }.invokeOnCompletion { visible.value = false }
                },
                text = panel.ctaButtonLabel
            )
        }
    }
}
