// Adapter: app.ui.TileInfoBinding stands for androidx.compose.material3.MaterialThemeKt (`render` is
// MaterialTheme(colorScheme, shapes, typography, content)), as lowered Java callers call it: a null
// colorScheme or shapes keeps the current theme's, and the content comes as the ComposableLambda
// they built, with their Composer and change mask.
package app.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object TileInfoBinding {
    @JvmStatic
    fun render(colorScheme: ColorScheme?, shapes: Shapes?, typography: Typography, content: Any, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val body = content as @Composable () -> Unit
        runIn(composer, changed) {
            MaterialTheme(
                colorScheme = colorScheme ?: MaterialTheme.colorScheme,
                shapes = shapes ?: MaterialTheme.shapes,
                typography = typography,
                content = body,
            )
        }
    }

    private fun runIn(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed and 1)
    }
}
