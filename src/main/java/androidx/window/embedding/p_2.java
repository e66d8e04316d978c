/*
 * A Function1 that binds a SplitRule and a Context, so that each WindowMetrics passed in is handed
 * with both to EmbeddingAdapter.VendorApiLevel1Impl.e, and that call's result is returned.
 */
package androidx.window.embedding;

import android.content.Context;
import android.view.WindowMetrics;

import kotlin.jvm.functions.Function1;

public final class p_2 implements Function1 {
    public final SplitRule a;
    public final Context b;

    /**
     * The constructor takes the Context first and the SplitRule second, the reverse of the field
     * order.
     */
    public p_2(Context context, SplitRule splitRule) {
        this.a = splitRule;
        this.b = context;
    }

    @Override
    public final Object invoke(Object obj) {
        return EmbeddingAdapter.VendorApiLevel1Impl.e(this.a, this.b, (WindowMetrics) obj);
    }
}
