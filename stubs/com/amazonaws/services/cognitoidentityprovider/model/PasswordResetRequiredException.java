// Stand-in for the AWS Mobile SDK for Android (aws-android-sdk-cognitoidentityprovider, model.PasswordResetRequiredException): the registry does not serve it; only the members the app calls.
package com.amazonaws.services.cognitoidentityprovider.model;

public class PasswordResetRequiredException extends AmazonCognitoIdentityProviderException {
    public PasswordResetRequiredException(String message) {
        super("PasswordResetRequiredException", message);
    }
}
