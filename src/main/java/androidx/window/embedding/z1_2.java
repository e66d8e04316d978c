/*
 * Supplies an object on demand: kind 0 returns SafeActivityEmbeddingComponentProvider.B's result,
 * and any other kind returns what AppConfigStorageSharedPrefsDataSource.createMoshi gives, called
 * again on each invoke.
 */
package androidx.window.embedding;

import com.jalromex.sleepstories.data.filters.AppConfigStorageSharedPrefsDataSource;

import kotlin.jvm.functions.Function0;

public final class z1_2
implements Function0 {
    public final int a;

    public z1_2(int n) {
        this.a = n;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            default: {
                return AppConfigStorageSharedPrefsDataSource.createMoshi();
            }
            case 0: 
        }
        return SafeActivityEmbeddingComponentProvider.B();
    }
}
