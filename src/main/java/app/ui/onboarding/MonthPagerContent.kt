/*
 * Draws one row of a picker wheel. Its styling depends on how far the row is from the pager's
 * current position. Rows away from the centre are dimmed, and the centred row crossfades from bold
 * to regular text as it scrolls away.
 */
package app.ui.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.lerp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose.PickerTextColor
import kotlin.math.abs

@Composable
fun PagerScope.MonthPagerContent(
    page: Int,
    pagerState: PagerState,
    selectedStyle: TextStyle,
    unselectedStyle: TextStyle,
    months: List<String>
) {
    // Distance of this page from the current page, in pages
    val pageOffset = remember(pagerState, page) {
        // Current page minus this page, plus the scroll fraction. With currentPage 5, page 4 and
        // fraction 0.3, this gives 1.3, which line below clamps to 1.
        derivedStateOf { (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction }
    }
    val offsetFraction = abs(pageOffset.value).coerceIn(0f, 1f)

    Box(contentAlignment = Alignment.Center) {
        val currentStyle = remember { mutableStateOf(selectedStyle) }
        currentStyle.value = lerp(selectedStyle, unselectedStyle, offsetFraction)

        // For the current page, offsetFraction stays within 0 to 0.5, so fadeEffect goes from 1 to
        // 0. At 0.25, the bold copy shows at 0.75 and the regular copy at 0.25. Every other row is
        // regular text at half alpha.
        if (page == pagerState.currentPage) {
            val fadeEffect = 1f - (4f * offsetFraction * offsetFraction)
            Text(
                text = months[page],
                modifier = Modifier
                    .width(120.dp)
                    .alpha(fadeEffect),
                color = PickerTextColor,
                textAlign = TextAlign.Center,
                style = selectedStyle
            )
            Text(
                text = months[page],
                modifier = Modifier
                    .width(120.dp)
                    .alpha(1f - fadeEffect),
                color = PickerTextColor,
                textAlign = TextAlign.Center,
                style = unselectedStyle
            )
        } else {
            Text(
                text = months[page],
                modifier = Modifier
                    .width(120.dp)
                    .alpha(0.5f),
                color = PickerTextColor,
                textAlign = TextAlign.Center,
                style = unselectedStyle
            )
        }
    }
}
