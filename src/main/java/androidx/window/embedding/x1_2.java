/*
 * Supplies an object on demand: kind 0 returns SafeActivityEmbeddingComponentProvider.D's result,
 * and any other kind returns what AccountStorageSharedPrefsDataSource.createInstance gives, called
 * again on each invoke.
 */
package androidx.window.embedding;

import com.jalromex.sleepstories.data.filters.AccountStorageSharedPrefsDataSource;

import kotlin.jvm.functions.Function0;

public final class x1_2
implements Function0 {
    public final int a;

    public x1_2(int n) {
        this.a = n;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            default: {
                return AccountStorageSharedPrefsDataSource.createInstance();
            }
            case 0: 
        }
        return SafeActivityEmbeddingComponentProvider.D();
    }
}
