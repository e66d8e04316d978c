/*
 * Shows a dialog over a dimmed full-screen layer that asks the user to confirm a subscription for
 * one app. The header card from OneSubAppHeader sits above a title, an HTML-formatted body text
 * and a disclaimer, followed by a cancel button and a continue button. Both the cancel button and
 * the corner close button call onClose; only the continue button calls onContinue.
 */
package app.subscription.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalromex.sleepstories.R
import components.ButtonByType
import app.ui.components.ButtonStyle
import controls.CloseButton
import theme.AppColors

object OneSubDialog {
    @Composable
    fun show(
        app: ThemeCategory,
        appName: String,
        subscription: String,
        onContinue: () -> Unit,
        onClose: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The outer layer fills the screen and dims what lies behind it with the dark text colour
        // at 60% alpha.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.textDark.copy(alpha = 0.6f))
        ) {
            // This 320dp box gets its height from its Column and close button, because
            // matchParentSize on the panel background does not affect the parent's size.
            Box(
                modifier = Modifier
                    .width(320.dp)
                    .align(Alignment.Center)
            ) {
                // Panel background, inset so the close button overlaps its corner
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .padding(start = 10.dp, top = 16.dp, end = 10.dp)
                        .background(AppColors.dialogBackground, RoundedCornerShape(16.dp))
                )
                // The panel is 320 − 10 − 10 = 300dp wide, so this 300dp column lines up with its
                // edges, and the 20dp horizontal padding leaves 260dp for content. The column has
                // no top padding, so the header starts at the box top, 16dp above the panel's
                // drawn top edge.
                Column(
                    modifier = Modifier
                        .width(300.dp)
                        .align(Alignment.TopCenter)
                        .padding(horizontal = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    OneSubAppHeader.show(app, appName, subscription)
                    Text(
                        text = stringResource(R.string.onesub_dialog_title),
                        style = MaterialTheme.typography.titleSmall,
                        modifier = Modifier.padding(top = 20.dp).padding(bottom = 16.dp)
                    )
                    // fromHtml turns any HTML tags in the string resource into styled spans
                    // instead of showing them as literal text.
                    Text(
                        text = AnnotatedString.fromHtml(stringResource(R.string.onesub_dialog_text)),
                        style = MaterialTheme.typography.labelLarge,
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        text = stringResource(R.string.onesub_dialog_disclaimer),
                        style = MaterialTheme.typography.labelMedium,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(top = 24.dp).padding(bottom = 16.dp)
                    )
                    ButtonByType(
                        type = ButtonStyle.PRIMARY_WHITE,
                        text = stringResource(R.string.onesub_dialog_cancel),
                        onClick = onClose,
                        tag = "onesub_dialog_cancel",
                    )
                    ButtonByType(
                        type = ButtonStyle.PRIMARY,
                        text = stringResource(R.string.onesub_dialog_continue),
                        onClick = onContinue,
                        tag = "onesub_dialog_continue",
                        modifier = Modifier.padding(top = 10.dp).padding(bottom = 24.dp)
                    )
                }
                // The close button is declared last so it is drawn above the panel and the column.
                // At 36dp in the top-end corner it spans 284–320dp across and 0–36dp down. It
                // therefore overlaps the panel, which starts 10dp from the right and 16dp from the
                // top.
                CloseButton(
                    modifier = Modifier.align(Alignment.TopEnd),
                    onClick = onClose,
                    size = 36.dp,
                )
            }
        }
    }

}
