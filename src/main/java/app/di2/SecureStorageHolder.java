package app.di2;

public final class SecureStorageHolder {
    public static final rt.a_2 instance;

    static {
        // Built once when the class initializes. All readers share this single module.
        BillingReviewModuleLambda billingReviewModule = new BillingReviewModuleLambda(0);
        rt.a_2 module = new rt.a_2(0);
        billingReviewModule.invoke(module);
        instance = module;
    }

    public SecureStorageHolder() {
    }
}
