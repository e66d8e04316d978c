/*
 * Supplies an object on demand: kind 0 returns SafeActivityEmbeddingComponentProvider.m's result,
 * and any other kind returns what AccountSettingsSharedPrefsStorageDataSource.createInstance
 * gives, called again on each invoke.
 */
package androidx.window.embedding;

import com.jalromex.sleepstories.data.filters.AccountSettingsSharedPrefsStorageDataSource;

import kotlin.jvm.functions.Function0;

public final class v1_2
implements Function0 {
    public final int a;

    public v1_2(int n) {
        this.a = n;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            default: {
                return AccountSettingsSharedPrefsStorageDataSource.createInstance();
            }
            case 0: 
        }
        return SafeActivityEmbeddingComponentProvider.m();
    }
}
