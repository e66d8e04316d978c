/*
 * Builds a Koin module when the class loads by running a BillingReviewModuleLambda constructed
 * with 0 against an empty module, then publishes it as instance.
 */
package app.di2;

public final class SecureStorageHolder {
    public static final org.koin.core.module.Module instance;

    static {
        BillingReviewModuleLambda billingReviewModule = new BillingReviewModuleLambda(0);
        org.koin.core.module.Module module = new org.koin.core.module.Module(false);
        billingReviewModule.invoke(module);
        instance = module;
    }

    public SecureStorageHolder() {
    }
}
