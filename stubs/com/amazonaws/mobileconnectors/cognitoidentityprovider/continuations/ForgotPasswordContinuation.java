// Stand-in for the AWS Mobile SDK for Android (aws-android-sdk-cognitoidentityprovider, continuations.ForgotPasswordContinuation): the registry does not serve it; only the members the app calls.
// The app calls none of its members; the code is confirmed through CognitoUser.k(...).
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public class ForgotPasswordContinuation {
}
