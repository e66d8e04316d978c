// Stand-in for the AWS Mobile SDK for Android (aws-android-sdk-cognitoidentityprovider, handlers.GenericHandler): the registry does not serve it; only the members the app calls.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers;

public interface GenericHandler {
    void onSuccess();

    void onFailure(Exception exception);
}
