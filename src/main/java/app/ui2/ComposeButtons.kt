/*
 * ActionButton renders ExpiryInfoContent inside the theme background wrapper. LabelChip picks a
 * colour for each Label and renders LabelRowContent inside the theme overlay wrapper.
 */
package app.ui2

import androidx.compose.runtime.Composable
import app.ui.compose.MainComposables
import b2.ColorKt
import com.jalromex.sleepstories.domain.Label
import androidx.compose.ui.Modifier

@Composable
fun ActionButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier) {
    MainComposables.renderThemeBackground {
        ExpiryInfoContent(modifier, onClick, text)
    }
}

@Composable
fun LabelChip(
    modifier: Modifier = Modifier,
    labelType: Label) {
    // There is no else branch, so any new Label value needs a colour here; Rent and Rented share
    // the same one.
    val color = when (labelType) {
        Label.Rent -> ColorKt.c(0xFFB6ABFE)
        Label.Rented -> ColorKt.c(0xFFB6ABFE)
        Label.New -> ColorKt.c(0xFF72D7F2)
        Label.Free -> ColorKt.c(0xFF41C978)
    }
    MainComposables.renderThemeOverlay {
        LabelRowContent(modifier, color, labelType)
    }
}
