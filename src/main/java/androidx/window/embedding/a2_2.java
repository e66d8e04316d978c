/*
 * A supplier chosen by selector a over the captured b. Case 0 passes b to
 * SafeActivityEmbeddingComponentProvider.c0. Any other selector builds the JSON filters response
 * adapter from the AppConfigStorageSharedPrefsDataSource in b, so b must match the case's cast.
 */
package androidx.window.embedding;

import com.jalromex.sleepstories.data.filters.AppConfigStorageSharedPrefsDataSource;
import kotlin.jvm.functions.Function0;

public final class a2_2 implements Function0 {
    public final int a;
    public final Object b;

    public a2_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.c0((SafeActivityEmbeddingComponentProvider) this.b);
            default:
                return AppConfigStorageSharedPrefsDataSource.createJsonFiltersResponseAdapter((AppConfigStorageSharedPrefsDataSource) this.b);
        }
    }
}
