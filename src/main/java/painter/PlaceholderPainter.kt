package painter

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/** app.onboarding.placeholderPainter under the name the location screen imports. */
@Composable
fun placeholderPainter(id: Int): Painter? = app.onboarding.placeholderPainter(id)
