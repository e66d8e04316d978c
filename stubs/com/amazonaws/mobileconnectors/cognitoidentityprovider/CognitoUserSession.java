// Stand-in for the AWS Mobile SDK for Android (aws-android-sdk-cognitoidentityprovider, CognitoUserSession): the registry does not serve it; only the members the app calls.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken;

public class CognitoUserSession {
    /** The ID token (getIdToken()). */
    public final CognitoIdToken a;
    final String accessToken;
    final String refreshToken;
    /** When the ID and access tokens stop being valid, in epoch millis. */
    final long expiresAt;

    CognitoUserSession(CognitoIdToken idToken, String accessToken, String refreshToken, long expiresAt) {
        this.a = idToken;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresAt = expiresAt;
    }
}
