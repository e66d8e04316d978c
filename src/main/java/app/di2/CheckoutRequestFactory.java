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
     * Returns a new builder on each call, and num is stored as given, even when null. Field c is
     * set only when isTv is true.
     */
    public static final u6.c_2.a_2 buildCheckoutRequest(u6.u_2 simpleCache, Integer num, boolean isTv) {
        u6.c_2.a_2 factory = new u6.c_2.a_2();
        factory.a = simpleCache;
        factory.e = num;
        factory.d = new t6.o_2.a_2();
        if (isTv) {
            factory.c = true;
        }
        return factory;
    }
}
