/*
 * Renders search collections as a vertical list of image cards, each with an optional colour
 * gradient and a bottom-left title. CollectionList parses each collection's colour string, passes
 * the result to CollectionCard, and binds the click to that collection. withAlpha builds the two
 * gradient ends from one colour.
 */
package app.search.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose.AppTypography
import app.ui.theme.TextColorPrimary
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.jalromex.sleepstories.data.model.search.SearchCollection
import timber.log.Timber

internal object CollectionComponents {
    /**
     * The Int overload means 11 percent of the shorter side, so a card 107dp tall gets corners of
     * about 11.8dp.
     */
    val cardShape = RoundedCornerShape(11)

    @Composable
    fun CollectionList(
        modifier: Modifier,
        list: List<SearchCollection>,
        onClick: (SearchCollection) -> Unit
    ) {
        Column(modifier, verticalArrangement = Arrangement.spacedBy(17.dp)) {
            list.forEach {
                // A colour string that cannot be parsed becomes null and is only logged, so one
                // bad value drops that card's gradient instead of failing the whole list.
                val color = try {
                    android.graphics.Color.parseColor(it.primaryColour)
                } catch (error: IllegalArgumentException) {
                    Timber.e("Cannot parse color ${it.primaryColour}" + "error: ${error.message}")
                    null
                } catch (error: IndexOutOfBoundsException) {
                    Timber.e("Cannot parse color ${it.primaryColour}" + "error: ${error.message}")
                    null
                }
                // The lambda captures this iteration's collection, so each card reports its own
                // item.
                CollectionCard(it.name, it.imageUrl, color) { onClick(it) }
            }
        }
    }

    @Composable
    fun CollectionCard(title: String, url: String, color: Int?, onClick: () -> Unit) {
        val shape = cardShape
        Box(
            Modifier
                .clip(shape)
                .clickable(onClick = onClick)
        ) {
            val context: Context = LocalContext.current
            // Rounds the loaded bitmap itself with an 11 pixel radius on every corner, separately
            // from the Box clip above.
            val imageRequest = ImageRequest.Builder(context)
                .data(url)
                .transformations(listOf(RoundedCornersTransformation(11f, 11f, 11f, 11f)))
                .build()
            // The image's full width and fixed 107dp height set the card's size, which the
            // gradient overlay and the title then follow.
            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .height(107.dp),
                contentScale = ContentScale.Crop
            )
            if (color != null) {
                // Both ends use the same RGB at alpha 0 and then 1, so the vertical gradient runs
                // from transparent at the top to solid colour at the bottom, behind the title; any
                // alpha in the parsed string is dropped, so #801A2B3C still ends fully opaque.
                val colors = listOf(
                    withAlpha(0f, Color(color)),
                    withAlpha(1f, Color(color))
                )
                Box(
                    Modifier
                        .matchParentSize()
                        .background(Brush.verticalGradient(colors))
                )
            }
            Row(
                modifier = Modifier.align(Alignment.BottomStart),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 20.dp, bottom = 20.dp)
                        .align(Alignment.CenterVertically),
                    color = TextColorPrimary,
                    fontWeight = FontWeight.Bold,
                    style = AppTypography.title
                )
            }
        }
    }

    /**
     * Replaces the alpha instead of scaling it: withAlpha(0.5f, c) gives alpha 0.5 even when c had
     * alpha 0.2.
     */
    fun withAlpha(alpha: Float, color: Color): Color =
        Color(color.red, color.green, color.blue, alpha)
}
