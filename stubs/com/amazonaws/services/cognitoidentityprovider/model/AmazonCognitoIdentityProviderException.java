// Stand-in for the AWS Mobile SDK for Android (aws-android-sdk-cognitoidentityprovider, model.AmazonCognitoIdentityProviderException): the registry does not serve it; only the members the app calls.
// Base of the service errors; StubAuthClient uses it for error codes that have no class of their own here.
package com.amazonaws.services.cognitoidentityprovider.model;

public class AmazonCognitoIdentityProviderException extends RuntimeException {
    private final String errorCode;

    public AmazonCognitoIdentityProviderException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
