package app.di2;

import com.jalromex.sleepstories.data.profiles.ProfileDependencyModule;

public final class CheckoutRequestFactory {
    public static final org.koin.core.module.Module instance;

    static {
        ProfileDependencyModule profileDependencyModule = new ProfileDependencyModule(2);
        org.koin.core.module.Module module = new org.koin.core.module.Module(false);
        profileDependencyModule.invoke(module);
        instance = module;
    }

    /**
     * Returns a new builder on each call; num becomes its flags, so it must not be null. The cache
     * is made read-only only when isTv is true.
     */
    public static final androidx.media3.datasource.cache.CacheDataSource.Factory buildCheckoutRequest(androidx.media3.datasource.cache.SimpleCache simpleCache, Integer num, boolean isTv) {
        androidx.media3.datasource.cache.CacheDataSource.Factory factory = new androidx.media3.datasource.cache.CacheDataSource.Factory();
        factory.setCache(simpleCache);
        factory.setFlags(num);
        factory.setUpstreamDataSourceFactory(new androidx.media3.datasource.DefaultHttpDataSource.Factory());
        if (isTv) {
            factory.setCacheWriteDataSinkFactory(null);
        }
        return factory;
    }
}
