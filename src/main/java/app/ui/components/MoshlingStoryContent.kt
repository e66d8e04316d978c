/*
 * Lays out a screen-height column holding a white, top-rounded panel with the moshling image and
 * MoshlingStoryActions. On tablets a weighted spacer pushes the panel to the bottom and the panel
 * is centred horizontally; on phones a fixed spacer sets its top, the panel wraps its height and
 * sits at the column's start edge. MoshlingStoryDimensions drives the branch choice, sizes,
 * offsets and padding throughout.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.throttle.throttledClickable
import app.ui.image.drawablePainter
import app.ui.modifier.conditional
import coil.compose.AsyncImage
import com.jalromex.sleepstories.R

internal class MoshlingStoryContent(
    private val config: MoshlingStoryDimensions,
    private val angle: Float,
    private val imageUrl: String?,
    private val onAction: (Any?) -> Unit,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column(modifier = Modifier.fillMaxSize()) {
            if (config.isTablet) {
                Spacer(Modifier.weight(1f))
            } else {
                // The spacer shrinks as angle grows, for example angle 30 gives 270 minus 30, so
                // 240dp.
                Spacer(Modifier.height((270 - angle).dp))
            }
            // The width comes from panelWidthFraction; the remembered empty lambda keeps one click
            // handler instance across recompositions.
            Box(
                modifier = Modifier
                    .conditional(config.isTablet) { align(Alignment.CenterHorizontally) }
                    .conditional(!config.isTablet) { wrapContentHeight() }
                    .fillMaxWidth(config.panelWidthFraction)
                    // Swallows clicks so they do not reach the content behind the panel.
                    .throttledClickable(onClick = remember { {} })
                    .background(
                        Color.White,
                        RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
                    ),
                contentAlignment = Alignment.TopCenter,
            ) {
                val placeholder = drawablePainter(R.drawable.nodkins_hang)
                // The negative offset of the image height plus moshlingOffset moves the image
                // entirely above the panel's top edge, leaving a gap of moshlingOffset, and
                // nodkins_hang is shown while the URL loads.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = "moshling",
                    modifier = Modifier
                        .size(config.moshlingSize)
                        .offset(y = -config.moshlingSize.height - config.moshlingOffset),
                    placeholder = placeholder,
                    contentScale = ContentScale.Fit,
                )
                // On tablets the actions column wraps its height; on phones it pads for the
                // navigation bar instead.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .conditional(config.isTablet) { wrapContentHeight() }
                        .conditional(!config.isTablet) { navigationBarsPadding() }
                        .padding(horizontal = config.horizontalPadding)
                        .offset(y = 0.dp),
                ) {
                    MoshlingStoryActions(config, onAction)
                }
            }
        }
    }
}
