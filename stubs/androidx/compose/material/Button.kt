// Stand-in for Compose Material (androidx.compose.material, M2): the registry does not serve it; only the members the app calls.
// Each call hands on to the Material 3 equivalent.
package androidx.compose.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class ButtonColors internal constructor(internal val m3: androidx.compose.material3.ButtonColors)

class ButtonElevation internal constructor(internal val m3: androidx.compose.material3.ButtonElevation)

object ButtonDefaults {
    @Composable
    fun buttonColors(
        backgroundColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        disabledBackgroundColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified,
    ): ButtonColors = ButtonColors(
        androidx.compose.material3.ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            contentColor = contentColor,
            disabledContainerColor = disabledBackgroundColor,
            disabledContentColor = disabledContentColor,
        )
    )

    @Composable
    fun elevation(
        defaultElevation: Dp,
        pressedElevation: Dp,
        disabledElevation: Dp,
    ): ButtonElevation = ButtonElevation(
        androidx.compose.material3.ButtonDefaults.buttonElevation(
            defaultElevation = defaultElevation,
            pressedElevation = pressedElevation,
            disabledElevation = disabledElevation,
        )
    )
}

/**
 * Compose Material's Button defaults elevation to ButtonDefaults.elevation() and shape to the
 * theme's small shape. This stub instead defaults to null elevation, which Material 3 draws with
 * no shadow, and to Material 3's button shape.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    elevation: ButtonElevation? = null,
    shape: Shape = androidx.compose.material3.ButtonDefaults.shape,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = androidx.compose.material3.ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors.m3,
        elevation = elevation?.m3,
        border = border,
        contentPadding = contentPadding,
        content = content,
    )
}

@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    androidx.compose.material3.TextButton(onClick = onClick, modifier = modifier, enabled = enabled, content = content)
}
