// Stand-in for the AWS Mobile SDK for Android (aws-android-sdk-cognitoidentityprovider, continuations.MultiFactorAuthenticationContinuation): the registry does not serve it; only the members the app calls.
// The stand-in server asks for no MFA code, so nothing here makes one.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public interface MultiFactorAuthenticationContinuation {
    /** continueTask() */
    void a();
}
