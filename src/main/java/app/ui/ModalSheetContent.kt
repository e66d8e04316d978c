/*
 * Lays out a modal bottom sheet's body as a full-width column. The column is padded by the
 * supplied window insets and passed through two graphics layer blocks, one driven by the offset
 * animatable and one by the sheet state. When a drag handle is given, it is wrapped with the
 * collapse, dismiss and expand accessibility labels. The caller's content follows in the same
 * column.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.ui.internal.getString
import com.jalromex.sleepstories.R
import kotlinx.coroutines.CoroutineScope

@Composable
fun ModalSheetContent(
    contentWindowInsets: @Composable () -> WindowInsets,
    offsetAnimatable: Animatable<Float, AnimationVector1D>,
    sheetState: SheetState,
    dragHandle: (@Composable (() -> Unit))?,
    content: @Composable ColumnScope.() -> Unit,
    onDismiss: () -> Unit,
    scope: CoroutineScope,
    skipPartialExpansion: Boolean,
) {
    val insetModifier = Modifier
        .fillMaxWidth()
        .windowInsetsPadding(contentWindowInsets())
    // Remembered per animatable, so the block is kept across recompositions and rebuilt only when
    // a different animatable is passed.
    val backProgressLayer = remember(offsetAnimatable) { BackProgressLayerBlock(0, offsetAnimatable) }
    // The sheet state layer block is created anew on each composition, unlike the remembered back
    // progress block.
    Column(
        modifier = insetModifier
            .graphicsLayer(backProgressLayer)
            .graphicsLayer(SheetStateLayerBlock(0, sheetState)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Show drag handle if provided
        if (dragHandle != null) {
            // These labels are looked up only when a handle is shown and are handed to
            // DragHandleContent with the sheet state, scope and skipPartialExpansion.
            val collapseActionLabel = getString(R.string.m3c_bottom_sheet_collapse_description)
            val dismissActionLabel = getString(R.string.m3c_bottom_sheet_dismiss_description)
            val expandActionLabel = getString(R.string.m3c_bottom_sheet_expand_description)
            DragHandleContainer {
                DragHandleContent(
                    sheetState,
                    onDismiss,
                    scope,
                    skipPartialExpansion,
                    dismissActionLabel,
                    expandActionLabel,
                    collapseActionLabel,
                    dragHandle
                )
            }
        }

        // Content comes after the handle in the same top-arranged column, so it sits beneath it.
        content()
    }
}
