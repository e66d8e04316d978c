/*
 * A supplier chosen by selector a. Case 0 returns SafeActivityEmbeddingComponentProvider.p(), case
 * 1 calls ContentStaticStorageSharedPrefsDataSource.createMoshi(), and any other value returns
 * Unit.
 */
package androidx.window.embedding;

import com.jalromex.sleepstories.data.content.ContentStaticStorageSharedPrefsDataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class m1_2 implements Function0 {
    public final int a;

    public m1_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.p();
            case 1:
                return ContentStaticStorageSharedPrefsDataSource.createMoshi();
            default:
                return Unit.INSTANCE;
        }
    }
}
