/*
 * Lays out a list of locations in a grid inside BoxWithConstraints. It passes the column count,
 * arrangements and items to LikesBoxWithConstraintsContent, and each cell is drawn with the
 * caller's itemContent.
 */
package app.location

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jalromex.sleepstories.domain.onboarding.Location
import androidx.compose.foundation.layout.BoxScope

@Composable
fun LocationGrid(
    items: List<Location>,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal,
    flowArrangement: Arrangement.Vertical,
    columnCount: Int,
    itemContent: @Composable BoxScope.(Location) -> Unit
) {
    BoxWithConstraints(modifier = modifier) {
        // The item lambda casts each element back to Location before calling itemContent, so every
        // item passed in must be a Location.
        LikesBoxWithConstraintsContent(
            columnCount,
            horizontalArrangement,
            flowArrangement,
            items,
            { itemContent(it as Location) }
        )
    }
}
