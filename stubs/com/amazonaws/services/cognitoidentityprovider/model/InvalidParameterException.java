// Stand-in for the AWS Mobile SDK for Android (aws-android-sdk-cognitoidentityprovider, model.InvalidParameterException): the registry does not serve it; only the members the app calls.
package com.amazonaws.services.cognitoidentityprovider.model;

public class InvalidParameterException extends AmazonCognitoIdentityProviderException {
    public InvalidParameterException(String message) {
        super("InvalidParameterException", message);
    }
}
