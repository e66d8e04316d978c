// Stand-in for the AWS Mobile SDK for Android (aws-android-sdk-cognitoidentityprovider, model.UserNotConfirmedException): the registry does not serve it; only the members the app calls.
package com.amazonaws.services.cognitoidentityprovider.model;

public class UserNotConfirmedException extends AmazonCognitoIdentityProviderException {
    public UserNotConfirmedException(String message) {
        super("UserNotConfirmedException", message);
    }
}
