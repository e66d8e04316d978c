// Adapter: f1.ComposablesKt stands for androidx.compose.runtime.ComposablesKt.
package f1;

public final class ComposablesKt {
    private ComposablesKt() {}

    /** invalidApplier */
    public static void b() {
        androidx.compose.runtime.ComposablesKt.invalidApplier();
    }
}
