// Adapter: app.ui.o7_2 stands for androidx.compose.material3.TypographyKt; `a` is LocalTypography
// (internal to Kotlin callers of the library, so reached through its JVM getter here).
package app.ui;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class o7_2 {
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();
}
