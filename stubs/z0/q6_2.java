// Adapter: z0.q6_2 stands for androidx.compose.material3.TypographyKt; `b` is LocalTypography
// (internal to Kotlin callers of the library, so reached through its JVM getter here).
package z0;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class q6_2 {
    public static final ProvidableCompositionLocal<Typography> b = TypographyKt.getLocalTypography();
}
