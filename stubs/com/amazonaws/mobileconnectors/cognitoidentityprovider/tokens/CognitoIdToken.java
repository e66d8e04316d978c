// Stand-in for the AWS Mobile SDK for Android (aws-android-sdk-cognitoidentityprovider, tokens.CognitoIdToken): the registry does not serve it; only the members the app calls.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens;

public class CognitoIdToken {
    /** The token string (getJWTToken()). */
    public final String a;

    public CognitoIdToken(String jwtToken) {
        this.a = jwtToken;
    }
}
