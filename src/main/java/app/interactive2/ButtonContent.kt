/*
 * Produces a RowScope content lambda that draws one drawable resource filling the available space,
 * tinted with color when one is given and left in its own colours when color is null.
 */
package app.interactive2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

fun ButtonContent(iconRes: Int, color: Color?) : @Composable RowScope.() -> Unit = {

    Image(
        painterResource(iconRes),
        "",

        Modifier.fillMaxSize(),
        colorFilter = color?.let { ColorFilter.tint(it) }

    )
}
