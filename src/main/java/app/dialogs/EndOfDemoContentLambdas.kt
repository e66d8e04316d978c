/*
 * Builds composable content lambdas for the end-of-demo dialog. ButtonContentLambda returns a
 * lambda that draws one primary FilledButton, swapping a null description for an empty tag.
 * CardContent returns a lambda that draws a centred column on a rounded, padded background. Each
 * lambda captures its arguments when the builder is called, so it draws the same content every
 * time it runs.
 */
package app.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import app.ui.components.ButtonStyle
import app.ui.components.FilledButton
import theme.latoFamily

/** The body of showActionButton: a PRIMARY button with [text], tagged with [description]. */
fun ButtonContentLambda(
    modifier: Modifier,
    description: String?,
    onClick: () -> Unit,
    text: String,
): @Composable () -> Unit = {
    FilledButton(modifier, ButtonStyle.PRIMARY, text, onClick, description ?: "")
}

/**
 * The body of showCtaCard: a card in the colours of the end-of-demo header with an optional title,
 * text and button; a null value drops its block.
 */
fun CardContent(
    modifier: Modifier,
    buttonLabel: String?,
    title: String?,
    text: String?,
    onCTAClick: () -> Unit,
): @Composable () -> Unit = {
    Column(
        modifier = modifier
            .background(Color(0xFFB3A8FB), RoundedCornerShape(11))
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (title != null) {
            Text(
                text = title,
                color = Color(0xFF010B3B),
                textAlign = TextAlign.Center,
                style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.heading),
            )
        }
        // The 8 dp spacer lives inside the text block, so it appears only with text, even when no
        // title sits above it.
        if (text != null) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = text,
                color = Color(0xFF010B3B),
                textAlign = TextAlign.Center,
                style = TextStyle(fontSize = 16.sp, fontFamily = latoFamily),
            )
        }
        // With a title and a button but no text, only this 16 dp gap separates them. With all
        // three, there are 8 dp before the text and 16 dp before the button.
        if (buttonLabel != null) {
            Spacer(modifier = Modifier.height(16.dp))
            // No tag is passed here, unlike ButtonContentLambda, so FilledButton's default for the
            // remaining parameters applies.
            FilledButton(Modifier, ButtonStyle.PRIMARY, buttonLabel, onCTAClick)
        }
    }
}
