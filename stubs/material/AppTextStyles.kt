// Adapter: material.AppTextStyles stands for androidx.compose.material.Typography (Compose Material
// M2; its stand-in is in stubs/androidx/compose/material), built with the constructor the app calls:
// h1, h2, h3, h4, h5, body1, body2 and button given, the other styles (bits of the mask) at M2's
// defaults. Only the styles that callers read are kept (h1, h4 and body2 are read through
// app.ui.compose.AppTypography's named styles).
package material

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Suppress("UNUSED_PARAMETER")
class AppTextStyles(
    val h1: TextStyle,
    h2: TextStyle,
    h3: TextStyle,
    val h4: TextStyle,
    h5: TextStyle,
    body1: TextStyle,
    val body2: TextStyle,
    button: TextStyle,
    mask: Int,
) : Typography(
    body1 = body1,
    // M2's default subtitle1
    subtitle1 = TextStyle(fontWeight = FontWeight.Normal, fontSize = 16.sp, letterSpacing = 0.15.sp),
    button = button,
)
