// Adapter: v2.b2_2 stands for androidx.compose.ui.platform.CompositionLocalsKt.
package v2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.unit.Density

object b2_2 {
    /** LocalDensity */
    @JvmField val h_4: ProvidableCompositionLocal<Density> = LocalDensity

    /** LocalSoftwareKeyboardController */
    @JvmField val p_3: ProvidableCompositionLocal<SoftwareKeyboardController?> = LocalSoftwareKeyboardController

    /** LocalWindowInfo */
    @JvmField val t_3: ProvidableCompositionLocal<WindowInfo> = LocalWindowInfo
}
