// Stand-in for the AWS Mobile SDK for Android (aws-android-sdk-cognitoidentityprovider, CognitoUserAttributes): the registry does not serve it; only the members the app calls.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import java.util.Map;

public class CognitoUserAttributes {
    /** The attributes by name (getAttributes()). */
    public final Map<String, String> a;

    CognitoUserAttributes(Map<String, String> attributes) {
        this.a = attributes;
    }
}
