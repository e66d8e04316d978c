// Stand-in for the Iterable Android SDK (com.iterable.iterableapi.IterablePushRegistrationData, obfuscated l; a_2 =
// its PushRegistrationAction): the registry does not serve it; only the members the app uses.
package com.iterable.iterableapi;

public class l {
    public final String email;
    public final String userId;
    public final String authToken;
    public final String pushIntegrationName;
    public final a_2 action;

    public l(String email, String userId, String authToken, String pushIntegrationName, a_2 action) {
        this.email = email;
        this.userId = userId;
        this.authToken = authToken;
        this.pushIntegrationName = pushIntegrationName;
        this.action = action;
    }

    public enum a_2 {
        ENABLE,
        DISABLE
    }
}
