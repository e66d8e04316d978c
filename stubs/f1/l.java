// Adapter: f1.l stands for androidx.compose.runtime.ComposablesKt (its invalidApplier is not open
// to Kotlin callers, hence a Java facade).
package f1;

import androidx.compose.runtime.ComposablesKt;

public final class l {
    private l() {}

    /** invalidApplier */
    public static void b() {
        ComposablesKt.invalidApplier();
    }
}
