/*
 * Shows a two-column wheel for picking a month and a year, the years running from 99 before the
 * current one up to it. Both columns share one YearMonth state. Each column reports the page it
 * lands on to a handler, which rebuilds the YearMonth from that page and the other field, stores
 * it and passes it to onDateSelected. A pill highlight marks the middle row, and a gradient mask
 * fades both columns towards top and bottom.
 */
package app.ui.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.onboarding.NameAndAgeSettings
import app.ui.compose.FontFamilies
import app.ui.compose.PickerHighlightColor
import app.ui.compose.colorWithAlpha
import java.time.Month
import java.time.YearMonth
import java.util.Locale

@Composable
fun DatePickerContent(
    nameAndAgeSettings: NameAndAgeSettings,
    month: YearMonth,
    onDateSelected: (YearMonth) -> Unit
) {

    // Seeded once from month. remember has no key, so a different month passed in later does not
    // reset it. Both handlers write here, so a month change keeps the year and the reverse.
    val newState = remember { mutableStateOf(month) }
    // Locale.US gives English names on every device, and page 0 is January.
    val monthNames = Month.entries
        .map { it.getDisplayName(java.time.format.TextStyle.FULL, Locale.US) }

    // The year column has 100 entries, from startYear to endYear inclusive. Year Y sits on page Y
    // - startYear, so endYear - 10 is page 89. The year in month must fall in this range to have a
    // page.
    val startYear = YearMonth.now().year - 99
    val endYear = YearMonth.now().year

    val yearRange = (startYear..endYear)
        .map { it.toString() }

    // Mask that fades the pickers out towards the top and bottom
    val fadeBrush = Brush.verticalGradient(
        colors = listOf(
            colorWithAlpha(0xFFFFFF, 0),
            colorWithAlpha(0xFFFFFF, 100),
            colorWithAlpha(0xFFFFFF, 0)
        )
    )

    Box(
        Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
            .drawWithContent {
                drawContent()
                // Offscreen compositing gives the Box its own layer, and content is drawn first,
                // so DstIn scales the pickers' opacity by the brush alpha without painting over
                // them or cutting into what lies behind.
                drawRect(brush = fadeBrush, blendMode = BlendMode.DstIn)
            },
        contentAlignment = Alignment.Center
    ) {

        // Stays at zero width until onSizeChanged below converts the measured pixel width to dp,
        // so the highlight is hidden until then.
        val pickerWidth = remember { mutableStateOf(0.dp) }
        val density = LocalDensity.current

        // Highlight behind the selected row, as wide as the pickers
        Box(
            Modifier
                .align(Alignment.Center)
                .width(pickerWidth.value)
                .height(48.dp)
                .padding(bottom = 10.dp)
                .clip(CircleShape)
                .background(PickerHighlightColor)
        ) {}

        // The measured width includes the Row's 50 dp horizontal padding, so the highlight runs
        // past the columns. This Box is declared after the highlight, so it draws on top of it.
        Box(
            Modifier
                .align(Alignment.Center)
                .onSizeChanged { pickerWidth.value = with(density) { it.width.toDp() } }
        ) {
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.Center)
                    .padding(horizontal = 50.dp)
            ) {

                // Month is 1-based and pages are 0-based, so March (3) opens on page 2.
                MonthPickerColumn(
                    index = newState.value.monthValue - 1,
                    list = monthNames,
                    nameAndAgeSettings = nameAndAgeSettings,
                    onSelect = remember(onDateSelected) {
                        // Remembered per onDateSelected, so recompositions pass the same handler,
                        // which keeps writing to the remembered newState.
                        MonthChangeHandler(
                            onDateSelected = onDateSelected,
                            monthState = newState
                        )
                    }
                )

                Spacer(modifier = Modifier.Companion.width(16.dp))

                MonthPickerColumn(
                    index = newState.value.year - startYear,
                    list = yearRange,
                    nameAndAgeSettings = nameAndAgeSettings,
                    onSelect = remember(startYear, onDateSelected) {
                        YearChangeHandler(
                            yearOffset = startYear,
                            onDateSelected = onDateSelected,
                            yearState = newState
                        )
                    }
                )

            }
        }

    }
}

/**
 * A vertical wheel of strings, used for both columns. index only sets the starting page, because
 * rememberPagerState keeps its own state after that.
 */
@Composable
fun MonthPickerColumn(
    index: Int,
    list: List<String>,
    nameAndAgeSettings: NameAndAgeSettings,
    onSelect: (Int) -> Unit
) {

    val pagerState = rememberPagerState(
        initialPage = index,
        pageCount = { list.size }
    )

    val selectedStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamilies.poppinsFamily
    )

    val unselectedStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilies.poppinsFamily
    )

    // Reports the page the picker settled on
    LaunchedEffect(pagerState.currentPage) {
        // Also runs on first composition, so the starting page is reported at once. currentPage
        // switches once a page passes the halfway point, so this can fire mid-drag.
        onSelect(pagerState.currentPage)
    }

    Box(
        Modifier.height(nameAndAgeSettings.pickerHeight)
    ) {
        // The vertical padding lets the end pages reach the middle. atMost(100) lets one fling
        // cross the whole year list.
        VerticalPager(
            state = pagerState,
            contentPadding = PaddingValues(
                vertical = nameAndAgeSettings.pickerVerticalPadding
            ),
            flingBehavior = PagerDefaults.flingBehavior(
                state = pagerState,
                pagerSnapDistance = PagerSnapDistance.atMost(100)
            ),
        ) { page ->
            MonthPagerContent(
                page = page,
                pagerState = pagerState,
                selectedStyle = selectedStyle,
                unselectedStyle = unselectedStyle,
                months = list
            )
        }
    }
}

/** DatePickerContent under the name the name-and-age section calls. */
@Composable
fun DatePicker(nameAndAgeSettings: NameAndAgeSettings, month: YearMonth, onDateSelected: (YearMonth) -> Unit) =
    DatePickerContent(nameAndAgeSettings, month, onDateSelected)
