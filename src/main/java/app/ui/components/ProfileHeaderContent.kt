/*
 * Draws a full-screen tappable layer with a white bottom sheet holding the profile's portrait and
 * a confirmation block titled with the profile's first name. Width fraction, avatar size and
 * offset, and side padding all come from dimens. onClick is wired both to the outer layer and to
 * the placeholder's avatarImageFullScreen, while onContinue goes to selectProfile. invoke takes an
 * AnimatedVisibilityScope so it can serve as animated content.
 */
package app.ui.components

import com.jalromex.sleepstories.data.model.profiles.BaseProfile
import com.jalromex.sleepstories.R
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import images.drawablePainter
import modifiers.clickableSingle

class ProfileHeaderContent(
    private val onClick: () -> Unit,
    private val dimens: ConfirmSelectionSheetSettings,
    private val profile: BaseProfile?,
    private val onContinue: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val clickAction = remember(onClick) { { onClick() } }
        // Taps that the sheet's content does not consume reach onClick through this Box.
        Box(modifier = Modifier.fillMaxSize().clickableSingle(onClick = clickAction)) {
            // Bottom sheet with the avatar hanging over its top edge
            Box(
                modifier = Modifier
                    .fillMaxWidth(dimens.widthFraction)
                    .background(Color.White, RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp))
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.TopCenter,
            ) {
                // profile and its avatar may be null. zIndex 2 and an upward offset of
                // avatarOffset draw the image over the sheet's top edge and above the Column.
                AsyncImage(
                    model = profile?.avatar?.hangPortraitUrl,
                    contentDescription = "moshling",
                    modifier = Modifier
                        .width(dimens.avatarWidth)
                        .zIndex(2f)
                        .align(Alignment.TopCenter)
                        .offset(y = -dimens.avatarOffset),
                    placeholder = drawablePainter(R.drawable.nodkins_hang),
                    contentScale = ContentScale.Crop,
                )
                // Content starts 40dp below the sheet's top edge; navigationBarsPadding keeps it
                // above the system navigation bar.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(top = 40.dp)
                        .navigationBarsPadding()
                        .padding(horizontal = dimens.horizontalPadding),
                ) {
                    // A null profile yields an empty first name in the formatted title.
                    ProfileConfirmDialogPlaceholder(
                        dimens = dimens,
                        title = stringResource(R.string.is_names_turn, profile?.firstName ?: ""),
                        selectProfile = onContinue,
                        avatarImageFullScreen = onClick,
                    )
                }
            }
        }
    }
}
