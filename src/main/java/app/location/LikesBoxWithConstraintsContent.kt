/*
 * Lays the like items out as a grid inside a width-limited box. It works out one fixed width per
 * column from the box's maxWidth, then hands the items to a FlowRow that holds at most columnCount
 * items per row.
 */
package app.location

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import kotlin.math.floor

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BoxWithConstraintsScope.LikesBoxWithConstraintsContent(
    columnCount: Int,
    horizontalArrangement: Arrangement.Horizontal,
    flowArrangement: Arrangement.Vertical,
    likes: List<Any?>,
    itemContent: @Composable BoxScope.(Any?) -> Unit,
) {
    // Each item gets an equal share of the width left after the gaps between the columns
    val spaceBetweenItems = (columnCount - 1) * horizontalArrangement.spacing
    // The width is floored to whole dp so the columns never add up to more than the room left. For
    // example, maxWidth 360dp, 3 columns and 8dp spacing give (360 − 16) / 3 = 114.67, so 114dp.
    val itemWidth = floor(((maxWidth - spaceBetweenItems) / columnCount).value).dp

    FlowRow(
        horizontalArrangement = horizontalArrangement,
        verticalArrangement = flowArrangement,
        maxItemsInEachRow = columnCount,
    ) {
        // itemWidth is passed in as spacing, which LikesFlowRowContent applies as the width of
        // each item.
        LikesFlowRowContent(
            items = likes,
            spacing = itemWidth,
            itemContent = itemContent,
        )
    }
}
