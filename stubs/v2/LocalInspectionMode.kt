// Adapter: v2.LocalInspectionMode stands for androidx.compose.ui.platform.LocalInspectionMode (Compose UI).
package v2

import androidx.compose.runtime.ProvidableCompositionLocal

val LocalInspectionMode: ProvidableCompositionLocal<Boolean> get() = androidx.compose.ui.platform.LocalInspectionMode
