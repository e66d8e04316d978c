package app.onboarding

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/** The placeholder an image shows while its picture loads (previewPainter: only in previews). */
@Composable
fun placeholderPainter(@DrawableRes id: Int): Painter? = previewPainter(id)
