// Adapter: app.ui.LocalTypography stands for androidx.compose.material3's LocalTypography (internal to
// Kotlin callers of the library; app.ui.o7_2.a reaches it through its JVM getter).
package app.ui

import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

val LocalTypography: ProvidableCompositionLocal<Typography> get() = o7_2.a
