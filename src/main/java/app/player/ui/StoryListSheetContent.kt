/*
 * Lays out a bottom sheet body inside 23 dp of horizontal padding. While showStars is true it
 * shows only a centered loading spinner. Otherwise it shows a stars and moon header with an
 * optional title, followed by one call-to-action banner per item.
 */
package app.player.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.player.BottomSheetCardViewData
import com.jalromex.sleepstories.R

@Composable
fun StoryListSheetContent(
    showStars: Boolean,
    items: List<BottomSheetCardViewData>,
    onItemClick: (item: BottomSheetCardViewData) -> Unit,
    title: String? = null,
) {
    // The padding applies to both branches, and the 16 dp top spacer is always emitted first.
    Column(modifier = Modifier.padding(start = 23.dp, end = 23.dp)) {
        Spacer(Modifier.height(16.dp))
        when {
            showStars -> {
                // RequiredHeight gives the box 200 dp whatever constraints the parent passes;
                // items and title are not used in this branch.
                Box(
                    modifier = Modifier.requiredHeight(200.dp).fillMaxWidth(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    LoadingSpinner(size = 120)
                }
            }
            else -> {
                // The header image fills a fixed 260 by 108 dp box, scaled to its width, and the
                // title is drawn over its bottom center with 8 dp below it.
                Box(modifier = Modifier.size(260.dp, 108.dp)) {
                    Image(
                        painter = painterResource(R.drawable.stars_moon),
                        contentDescription = "Stars background",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillWidth,
                    )
                    // A null title leaves only the image; inside let, the title parameter itself
                    // is used, which is already known to be non-null.
                    title?.let {
                        Text(
                            text = title,
                            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 8.dp),
                            color = Color(0xFF8D6DEA),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.displaySmall,
                        )
                    }
                }
                Spacer(Modifier.height(16.dp))
                // Each banner's click hands its own card to onItemClick. An empty list leaves only
                // the header and the spacer above. Every banner, including the last, is followed
                // by a 38 dp spacer.
                items.forEach { card ->
                    CtaBanner(
                        title = card.title,
                        body = card.text,
                        ctaText = card.buttonLabel,
                        onCtaClicked = { onItemClick(card) },
                    )
                    Spacer(Modifier.height(38.dp))
                }
            }
        }
    }
}
