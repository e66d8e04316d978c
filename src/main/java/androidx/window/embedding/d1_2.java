/*
 * A supplier chosen by selector a. Case 0 returns SafeActivityEmbeddingComponentProvider.d0(),
 * case 1 calls ContentDynamicStorageSharedPrefsDataSource.createMoshi(), and any other value
 * returns the shared InitialValue instance.
 */
package androidx.window.embedding;

import com.jalromex.sleepstories.data.content.ContentDynamicStorageSharedPrefsDataSource;
import kotlin.jvm.functions.Function0;

public final class d1_2 implements Function0 {
    public final int a;

    public d1_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.d0();
            case 1:
                return ContentDynamicStorageSharedPrefsDataSource.createMoshi();
            default:
                return values.InitialValue.INSTANCE;
        }
    }
}
