/*
 * Renders a full-screen explanation of how a free trial works. It shows a close button, a
 * scrolling column with an optional avatar header, a title and a three-step timeline over a
 * vertical line, and a white sign-up panel pinned to the bottom. Sizes, paddings and the title
 * style come from the FreeTrialSettings object, so changing that object changes the whole layout.
 * The close button calls onTrialClick and the sign-up button calls onSignupClick. Content can only
 * be called inside an AnimatedVisibilityScope.
 */
package app.subscription.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.jalromex.sleepstories.R
import app.ui.components.ButtonByTypeWithDefaults
import app.ui.components.ButtonStyle
import app.ui.components.CloseButton
import ui.components.conditional
import ui.components.isTablet

/**
 * All inputs are fixed at construction, so a different label, promo text or callback needs a new
 * instance.
 */
class TrialExplainerContent(
    private val onTrialClick: () -> Unit,
    private val layout: FreeTrialSettings,
    private val promoText: String?,
    private val context: Context,
    private val signupLabel: String,
    private val onSignupClick: () -> Unit
){

    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Box children stack in declaration order. The scrolling column would otherwise cover the
        // close button, so zIndex lifts the button above it. The button panel, declared last,
        // overlays the bottom of the scrolling content.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFE1FFF6), RectangleShape)) {
            // Closing the screen calls onTrialClick; there is no separate dismiss callback.
            CloseButton(
                modifier = Modifier
                    .zIndex(1f)
                    .padding(start = 20.dp, top = 42.dp),
                onClick = { onTrialClick() }
            )

            Column(modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())) {
                // Without promo text no header is drawn, and the title starts after only
                // contentTopPadding.
                promoText?.let {
                    AvatarHeader(layout = layout, promoText = it, context = context)
                }

                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = layout.contentTopPadding)) {
                    Text(
                        text = stringResource(id = R.string.how_trial_works),
                        color = trialTitleColor,
                        modifier = Modifier
                            .padding(start = 28.dp, end = 28.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = layout.titleStyle
                    )

                    // The timeline area has a fixed height taken from the layout. The line is
                    // inset 32dp from the top and spans the remaining height, solid for its first
                    // 75% and transparent at its end. For example, a timelineHeight of 400dp gives
                    // a 368dp line that is solid down to 276dp and fades over the last 92dp.
                    Box(modifier = Modifier
                        .padding(top = layout.timelineTopPadding)
                        .height(layout.timelineHeight)
                        .align(Alignment.CenterHorizontally)) {
                        // Vertical line fading out behind the timeline rows
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .padding(start = layout.timelineStartPadding, top = 32.dp)
                                .width(16.dp)
                                .background(
                                    Brush.verticalGradient(
                                        0.75f to Color(0xFF91E7DC),
                                        1f to Color(0x0091E7DC)
                                    )
                                )
                                .align(Alignment.CenterStart)
                        )

                        // These rows are declared after the line, so they draw on top of it; the
                        // first step has 0dp elevation and the other two have 30dp.
                        Column {
                            PlanDetails(
                                elevation = 0.dp,
                                layout = layout,
                                drawableRes = R.drawable.ic_unlock,
                                title = stringResource(id = R.string.today),
                                content = stringResource(id = R.string.trial_row_1)
                            )

                            PlanDetails(
                                elevation = 30.dp,
                                layout = layout,
                                drawableRes = R.drawable.ic_bell,
                                title = stringResource(id = R.string.day_5),
                                content = stringResource(id = R.string.trial_row_2)
                            )

                            PlanDetails(
                                elevation = 30.dp,
                                layout = layout,
                                drawableRes = R.drawable.ic_star,
                                title = stringResource(id = R.string.day_7),
                                content = stringResource(id = R.string.trial_row_3)
                            )
                        }
                    }
                }
                // Adds extra scroll room so the last timeline row can be scrolled above the button
                // panel that overlays the bottom of the screen.
                Spacer(modifier = Modifier.height(150.dp))
            }

            // Horizontal padding is applied outside the width. On tablets the fixed 532dp width
            // bounds the later fillMaxWidth, so the panel stays 532dp wide; on phones it fills the
            // width left after the padding.
            Column(
                modifier = Modifier
                    .padding(horizontal = layout.buttonHorizontalPadding)
                    .conditional(isTablet()) { width(532.dp) }
                    .conditional(!isTablet()) { fillMaxWidth() }
                    .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    .fillMaxWidth()
                    .background(Color.White)
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Spacing above and below the button comes from the layout, and Arrangement.Bottom
                // keeps the content at the bottom of the panel.
                Spacer(modifier = Modifier.height(layout.buttonTopSpacing))
                // The test tag lets UI tests find the sign-up button.
                ButtonByTypeWithDefaults(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    style = ButtonStyle.PRIMARY,
                    text = signupLabel,
                    onClick = onSignupClick,
                    testTag = "buttonSignup"
                )
                Spacer(modifier = Modifier.height(layout.buttonBottomSpacing))
            }
        }
    }

}
