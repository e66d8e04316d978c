// Stand-in for the AWS Mobile SDK for Android (aws-android-sdk-cognitoidentityprovider, CognitoUserPool): the registry does not serve it; only the members the app calls.
// Sign-in is decided by the localhost stand-in server (StubAuthClient); tokens are cached in
// SharedPreferences as the SDK does, so a signed-in user stays signed in across restarts.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.Context;
import android.content.SharedPreferences;
import com.amazonaws.regions.Regions;

public class CognitoUserPool {
    static final String LAST_AUTH_USER = "LastAuthUser";

    final Context context;
    final StubAuthClient client = new StubAuthClient();
    final SharedPreferences cache;

    public CognitoUserPool(Context context, Regions region) {
        this.context = context;
        this.cache = context.getSharedPreferences("CognitoIdentityProviderCache", Context.MODE_PRIVATE);
    }

    /** getCurrentUser(): the last user that signed in here (user id null when none). */
    public CognitoUser getCurrentUser() {
        return new CognitoUser(this, cache.getString(LAST_AUTH_USER, null));
    }

    /** getCurrentUser() */
    public CognitoUser a() {
        return getCurrentUser();
    }

    /** getUser(userId) */
    public CognitoUser b(String userId) {
        return new CognitoUser(this, userId);
    }
}
