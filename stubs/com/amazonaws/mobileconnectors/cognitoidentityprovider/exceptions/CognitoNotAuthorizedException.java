// Stand-in for the AWS Mobile SDK for Android (aws-android-sdk-cognitoidentityprovider, exceptions.CognitoNotAuthorizedException): the registry does not serve it; only the members the app calls.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions;

public class CognitoNotAuthorizedException extends RuntimeException {
    public CognitoNotAuthorizedException(String message) {
        super(message);
    }
}
