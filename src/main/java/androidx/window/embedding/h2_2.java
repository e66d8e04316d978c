/*
 * A supplier chosen by selector a over the captured b. Case 0 delegates to a static provider
 * method, and case 1 builds the adapter from the FeatureFlagAnalyticsLoggingSharedPrefsDataSource
 * in b.
 */
package androidx.window.embedding;

import cache.CachedResponse;

import com.jalromex.sleepstories.data.feature.FeatureFlagAnalyticsLoggingSharedPrefsDataSource;

import okhttp3.CacheControl;
import kotlin.jvm.functions.Function0;

public final class h2_2 implements Function0 {
    public final int a;
    public final Object b;

    public h2_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.o((SafeActivityEmbeddingComponentProvider) this.b);
            case 1:
                return FeatureFlagAnalyticsLoggingSharedPrefsDataSource.createAdapter((FeatureFlagAnalyticsLoggingSharedPrefsDataSource) this.b);
            default:
                CachedResponse cachedResponse = (CachedResponse) this.b;
                // OkHttp's CacheControl parser reads the directives from the cached response's
                // headers. The parse is repeated on every invoke, since nothing is stored here.
                return CacheControl.Companion.parse(cachedResponse.headers);
        }
    }
}
