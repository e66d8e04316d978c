// Stand-in for the Singular Android SDK (com.singular.sdk.SingularConfig): the registry does not serve it; only the members the app calls.
package com.singular.sdk;

public class SingularConfig {
    public SingularConfig(String apiKey, String secret) {
    }
}
