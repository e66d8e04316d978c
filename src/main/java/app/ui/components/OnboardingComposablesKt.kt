/*
 * Builds a horizontal row of pill buttons with one option highlighted. SelectionRow owns the
 * selected index and the scroll state, and hands SelectionList colour lambdas that compare against
 * that index. SelectionList draws a StyledButton for each option. On a tap, it reports the index
 * and option, then scrolls to the tapped item. JvmName fixes the JVM class name for these
 * top-level functions.
 */
@file:JvmName("OnboardingComposablesKt")

package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import theme.ButtonContentColor

/**
 * Flat button with zero elevation in every state, 42dp high with 20dp corners. The title uses
 * textColor, while ButtonContentColor is passed only as the button's contentColor.
 */
@Composable
@JvmName("StyledButton")
fun StyledButton(title: String, backgroundColor: Color, textColor: Color, onClick: () -> Unit) {
    val clickAction = remember(onClick) { { onClick() } }
    Button(
        onClick = clickAction,
        modifier = Modifier.height(42.dp),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp,
        ),
        shape = RoundedCornerShape(20.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = ButtonContentColor),
    ) {
        Text(text = title, color = textColor)
    }
}

@Composable
fun SelectionRow(initialIndex: Int, options: ArrayList<String>, onClick: (String) -> Unit, contentPadding: PaddingValues?) {
    // rememberSaveable keeps the highlighted index across recreation; initialIndex is read only
    // the first time.
    val selectedIndex = rememberSaveable { mutableIntStateOf(initialIndex) }
    // Starts the row scrolled so that initialIndex is the first visible item.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = initialIndex)
    // The colour lambdas read selectedIndex.intValue, so a tap recomposes the buttons with the new
    // highlight: white background and black text for the selected button, transparent and white
    // for the rest.
    SelectionList(
        options = options,
        onSelectionChange = { index: Int, option: String ->
            selectedIndex.intValue = index
            onClick(option)
        },
        backgroundColor = { index: Int -> if (index == selectedIndex.intValue) Color.White else Color.Transparent },
        textColor = { index: Int -> if (index == selectedIndex.intValue) Color.Black else Color.White },
        contentPadding = contentPadding,
        listState = listState,
    )
}

@Composable
fun SelectionList(
    options: ArrayList<String>,
    onSelectionChange: (Int, String) -> Unit,
    backgroundColor: (Int) -> Color,
    textColor: (Int) -> Color,
    contentPadding: PaddingValues?,
    listState: LazyListState,
) {
    val coroutineScope = rememberCoroutineScope()
    // A null contentPadding falls back to 20dp at both ends.
    LazyRow(
        state = listState,
        contentPadding = contentPadding ?: PaddingValues(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        itemsIndexed(options) { index, option ->
            StyledButton(option, backgroundColor(index), textColor(index)) {
                onSelectionChange(index, option)
                // The scroll is launched after the callbacks run and animates the tapped item
                // toward the row's start.
                coroutineScope.launch { listState.animateScrollToItem(index) }
            }
        }
    }
}
