// Stand-in for the AWS Mobile SDK for Android (aws-android-sdk-cognitoidentityprovider, handlers.DevicesHandler): the registry does not serve it; only the members the app calls.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import java.util.List;

public interface DevicesHandler {
    void onSuccess(List<CognitoDevice> devices);

    void onFailure(Exception exception);
}
