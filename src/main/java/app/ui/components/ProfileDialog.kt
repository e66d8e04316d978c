/*
 * Shows a confirmation sheet for a profile above a full-screen dismiss layer, and both appear and
 * disappear with the visible flag. ProfileConfirmDialog picks sheet settings through
 * adaptiveValue. It passes them, with the profile's first name, to ConfirmDialogButtons, which
 * stacks a title, a Yes button and a Cancel button. onDismiss is reached by tapping the backdrop
 * or by Cancel, while onConfirm is reached only by Yes.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.profiles.BaseProfile
import layout.VerticalSpacer
import layout.adaptiveValue
import theme.AppColors

@Composable
fun ProfileConfirmDialog(
    visible: Boolean,
    profile: BaseProfile?,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // adaptiveValue chooses one of these two settings, which differ only in the first value (1.0f
    // vs 0.8f), the third value (20.dp vs 110.dp) and the title style; this file reads only
    // titleStyle.
    val settings = adaptiveValue(
        ConfirmSelectionSheetSettings(
            1.0f,
            DpSize(247.dp, 207.dp),
            20.dp,
            27.dp,
            MaterialTheme.typography.headlineMedium
        ),
        ConfirmSelectionSheetSettings(
            0.8f,
            DpSize(247.dp, 207.dp),
            110.dp,
            27.dp,
            MaterialTheme.typography.titleMedium
        )
    )
    // Both layers share one full-size Box, and the dismiss layer comes first so the sheet is drawn
    // on top of it.
    Box(modifier = Modifier.fillMaxSize()) {
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Full-screen tap target that only fades; tapping it calls onDismiss, the same path as
            // Cancel.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(onClick = onDismiss)
            )
        }
        // The offset lambdas return the sheet's full height, so it slides in from one height below
        // its resting place and leaves the same way while fading.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn() + slideInVertically(initialOffsetY = { it }),
            exit = fadeOut() + slideOutVertically(targetOffsetY = { it })
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // With a null profile the title is an empty string, but both buttons still show
                // and work.
                ConfirmDialogButtons(
                    settings = settings,
                    label = profile?.firstName.orEmpty(),
                    onConfirm = onConfirm,
                    onDismiss = onDismiss
                )
            }
        }
    }
}

/**
 * Declared on ColumnScope so that Modifier.align can centre the buttons; its children go straight
 * into the caller's Column.
 */
@Composable
fun ColumnScope.ConfirmDialogButtons(
    settings: ConfirmSelectionSheetSettings,
    label: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // The title style comes from whichever settings adaptiveValue chose.
        Text(
            text = label,
            color = AppColors.DialogText,
            textAlign = TextAlign.Center,
            style = settings.titleStyle
        )
    }
    VerticalSpacer(20.dp)
    // Yes button with PRIMARY style calls onConfirm; the test tag lets UI tests find it.
    ButtonByTypeWithDefaults(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        style = ButtonStyle.PRIMARY,
        text = stringResource(R.string.dialog_yes),
        onClick = onConfirm,
        testTag = "buttonConfirm"
    )
    VerticalSpacer(13.dp)
    // Cancel button with SECONDARY style calls onDismiss, just like tapping the backdrop.
    ButtonByTypeWithDefaults(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        style = ButtonStyle.SECONDARY,
        text = stringResource(R.string.dialog_cancel),
        onClick = onDismiss,
        testTag = "buttonDismiss"
    )
}
