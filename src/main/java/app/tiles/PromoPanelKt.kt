/*
 * Draws cross-promotion UI: a 16:9 image panel whose overlay fades with visibility, and a
 * bottom-start banner that opens a modal sheet with the promotion content. Sheet visibility, the
 * confirm dialog and the sheet's selected style live in remembered states. The banner tap, the
 * sheet and the dialog all change these states. Confirming the dialog is the only path here that
 * calls openCrossPromotion.
 */
package app.tiles

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.components.valueForScreenSize
import app.ui.dialog.ConfirmDialog
import coil.compose.AsyncImage
import com.jalromex.sleepstories.networking.restapi.content.CrossAppsPromotionContent
import com.jalromex.sleepstories.networking.restapi.content.PromoPanel
import kotlinx.coroutines.launch

@Composable
fun promoPanel(panel: PromoPanel, alpha: Float, visible: Boolean, modifier: Modifier = Modifier) {
    // Alpha goes through graphicsLayer so the image and overlay fade together, and the integer
    // corner size is a percentage of the shape's size.
    Box(modifier = modifier.fillMaxWidth().aspectRatio(16f / 9f).graphicsLayer { this.alpha = alpha }.clip(RoundedCornerShape(12))) {
        AsyncImage(
            model = panel.imageUrl,
            contentDescription = panel.title,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )
        // ContentSlot appears only while visible is true, fading in and out over 300 ms each way.
        AnimatedVisibility(visible = visible, modifier = Modifier.align(Alignment.BottomCenter), enter = fadeIn(tween(300)), exit = fadeOut(tween(300))) {
            ContentSlot(panel)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun crossPromoSheet(modifier: Modifier, content: CrossAppsPromotionContent?, visible: Boolean, openCrossPromotion: (Context) -> Unit, onSheetOpened: (PromoPanel) -> Unit) {
    // Skipping the partial state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Only the third screen-size case gets the condensed sheet settings, and the other two share
    // the default.
    val cross = valueForScreenSize(CrossPromoBannerSheetSettings.DEFAULT, CrossPromoBannerSheetSettings.DEFAULT, CrossPromoBannerSheetSettings.CONDENSED)
    // These states are remembered before the null check, so they keep their values while content
    // is null.
    val visibleState = remember { mutableStateOf(false) }
    val dismissState = remember { mutableStateOf(false) }
    val sheetStyle = remember { mutableStateOf<SheetStyle?>(null) }
    if (content == null) {
        return
    }
    Box(modifier = modifier.fillMaxSize()) {
        // Only the first promo panel feeds the banner. With an empty list no banner shows, but the
        // dialog and the sheet are still composed.
        val panel = content.promoPanels.getOrNull(0)
        if (panel != null) {
            PromoBanner(
                modifier = Modifier.align(Alignment.BottomStart).padding(start = 20.dp),
                expanded = visible,
                iconUrl = panel.iconUrl,
                text = panel.ctaButtonLabel,
                onTap = {
                    onSheetOpened(panel)
                    visibleState.value = true
                },
            )
        }
        ConfirmDialog(
            visible = dismissState.value,
            horizontalPadding = 30.dp,
            onResult = { confirmed: Boolean ->
                dismissState.value = false
                if (confirmed) {
                    openCrossPromotion(context)
                }
                sheetStyle.value = null
            },
            onDismiss = { dismissState.value = false },
        )
        if (visibleState.value) {
            ModalBottomSheet(
                onDismissRequest = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        visibleState.value = false
                    }
                },
                sheetState = sheetState,
            ) {
                // The sheet content receives the mutable states themselves rather than their
                // values, so it can change visibility, selection and the dialog flag.
                CrossPromoSheetContent(
                    promoData = content,
                    config = cross,
                    scope = scope,
                    sheetState = sheetState,
                    visible = visibleState,
                    selected = sheetStyle,
                    dismiss = dismissState,
                )
            }
        }
    }
}
