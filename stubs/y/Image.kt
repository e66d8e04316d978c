// Adapter: y.Image stands for androidx.compose.foundation.Image (ImageKt), painter form.
package y

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * Alignment, contentScale, alpha and colorFilter always take the library's defaults here.
 */
@Composable
fun Image(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier) =
    androidx.compose.foundation.Image(painter = painter, contentDescription = contentDescription, modifier = modifier)
