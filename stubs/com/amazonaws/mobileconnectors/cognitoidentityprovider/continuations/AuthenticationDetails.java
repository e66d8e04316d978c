// Stand-in for the AWS Mobile SDK for Android (aws-android-sdk-cognitoidentityprovider, continuations.AuthenticationDetails): the registry does not serve it; only the members the app calls.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public class AuthenticationDetails {
    final String userId;
    final String password;

    public AuthenticationDetails(String userId, String password) {
        this.userId = userId;
        this.password = password;
    }
}
