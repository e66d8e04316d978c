// Stand-in for the AWS Mobile SDK for Android (aws-android-sdk-cognitoidentityprovider, model.InvalidPasswordException): the registry does not serve it; only the members the app calls.
package com.amazonaws.services.cognitoidentityprovider.model;

public class InvalidPasswordException extends AmazonCognitoIdentityProviderException {
    public InvalidPasswordException(String message) {
        super("InvalidPasswordException", message);
    }
}
