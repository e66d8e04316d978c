// Stand-in for the AWS Mobile SDK for Android (aws-android-sdk-cognitoidentityprovider, continuations.ChallengeContinuation): the registry does not serve it; only the members the app calls.
// The stand-in server sets no challenges, so nothing here makes one.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public interface ChallengeContinuation {
    /** continueTask() */
    void a();
}
