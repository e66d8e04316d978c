/*
 * Renders the inside of a button row: a single-line label, or a small white spinner while
 * isLoading is true. Colour, text and loading flag are fixed at construction, so showing a
 * different state needs a new instance. invoke takes a RowScope so it can stand as a Row content
 * lambda.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppFontFamily

// Button label, replaced by a progress spinner while loading.
class ButtonContent2(
    private val textColor: Color,
    private val text: String,
    private val isLoading: Boolean,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // isLoading takes precedence over text: while it is true, the label is not composed at
        // all.
        if (isLoading) {
            // The 120dp width, set after wrapContentSize, gives the loading state a fixed width
            // with the 20dp spinner centred in it.
            Box(
                modifier = Modifier.wrapContentSize().width(120.dp),
                contentAlignment = Alignment.Center,
            ) {
                // A transparent track and butt caps draw only the moving arc.
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = Color.White,
                    strokeWidth = 2.dp,
                    trackColor = Color.Transparent,
                    strokeCap = StrokeCap.Butt,
                )
            }
        } else {
            // Long labels are cut to one line with an ellipsis. The 20dp side padding sets the gap
            // to the button edges, and the 2dp bottom padding raises the text slightly.
            Text(
                text = text,
                modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 2.dp),
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFontFamily),
            )
        }
    }
}
