/*
 * Renders a button label as white text in the app's button font, 22 sp when isLarge is true and 16
 * sp otherwise, padded 20 dp at each side and 2 dp below, inside a RowScope supplied by the
 * hosting button.
 */
package app.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts

class ButtonContent(
    private val isLarge: Boolean,
    private val label: String,
) {
    @Composable
    fun RowScope.Content() {
        val fontSize = if (isLarge) 22 else 16
        // Text merges its own fontWeight argument over the style, so the label renders Bold rather
        // than the style's SemiBold.
        Text(
            text = label,
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 2.dp),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = TextStyle(
                fontSize = fontSize.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.button,
            ),
        )
    }
}
