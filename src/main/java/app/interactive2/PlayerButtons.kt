/*
 * Lays out the interactive player's control overlay on top of content supplied by the caller. The
 * content is composed first and is given an InteractiveBoxMeasurement, so it knows the screen
 * padding and the button space it must avoid. A second, padded layer then draws an optional
 * centered loader and a start-edge column. That column has the close button at the top and,
 * outside puzzle mode, the forward button at the bottom. In puzzle mode the forward button moves
 * to the top-end corner instead.
 */
package app.interactive2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.jalromex.sleepstories.R
import app.ui.components.GlobalLoader

@Composable
internal fun PlayerButtons(
    isVisible: Boolean,
    isLoading: Boolean,
    isPuzzleMode: Boolean,
    onClickActivities: () -> Unit,
    onClickForward: () -> Unit,
    onClickPuzzle: (() -> Unit)? = null,
    onClickClose: (() -> Unit)? = null,
    content: @Composable BoxScope.(InteractiveBoxMeasurement) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Drawn first so the padded button layer below sits on top of it. The content learns the
        // box padding and the 43dp button column at the start edge (and, in puzzle mode, the
        // forward button at the end edge), so it can keep clear of them.
        val horizontalPadding = dimensionResource(R.dimen.interactive_box_horizontal_padding)
        // The same two dimension resources are read again for the overlay padding below, so
        // content and buttons stay aligned when they change.
        val verticalPadding = dimensionResource(R.dimen.interactive_box_vertical_padding)
        // The horizontal padding is used for both side slots and the vertical padding for both
        // remaining slots. 43.dp.value is the raw float 43f, a dp count rather than pixels, so the
        // content's inset is 43 at the start and 43 or 0 at the end.
        content(
            InteractiveBoxMeasurement(
                ScreenPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding),
                43.dp.value,
                0f,
                if (isPuzzleMode) 43.dp.value else 0f,
                0f,
            ),
        )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = dimensionResource(R.dimen.interactive_box_horizontal_padding),
                    vertical = dimensionResource(R.dimen.interactive_box_vertical_padding),
                ),
        ) {
            // The loader is centered over the buttons without replacing them, so the controls are
            // still drawn while loading.
            if (isLoading) {
                GlobalLoader(Modifier.align(Alignment.Center))
            }
            Row(modifier = Modifier.fillMaxHeight()) {
                // SpaceBetween pins the close button to the top and the inner column to the
                // bottom. The weighted spacer uses fill = false, so it takes at most the leftover
                // height.
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The close button in this layout invokes onClickActivities.
                    CloseButton(onClick = onClickActivities)
                    Spacer(Modifier.weight(1f, fill = false))
                    Column(
                        verticalArrangement = Arrangement.spacedBy(14.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // In puzzle mode this inner column stays empty and the forward button is
                        // drawn in the top-end corner instead.
                        if (!isPuzzleMode) {
                            ForwardButton(onClickForward, false)
                        }
                    }
                }
                // This column sits 20dp after the first and holds only a spacer, so it takes up
                // width without showing anything.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(start = 20.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(Modifier.weight(1f, fill = false))
                }
            }

            if (isPuzzleMode) {
                // The button aligns to the padded box, so it sits inside the screen padding,
                // matching the 43 end inset passed to the content in puzzle mode.
                Box(modifier = Modifier.align(Alignment.TopEnd)) {
                    ForwardButton(onClickForward, false)
                }
            }
        }
    }
}
