// Stand-in for the AWS Mobile SDK for Android (aws-android-sdk-cognitoidentityprovider, CognitoDevice): the registry does not serve it; only the members the app calls.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import java.util.Collections;
import java.util.Date;

public class CognitoDevice {
    /** The device key (getDeviceKey()). */
    public final String a;
    /** The device attributes; the name is under "device_name" (getDeviceAttributes()). */
    public final CognitoUserAttributes b;
    /** When the device was first remembered (getCreateDate()). */
    public final Date c;
    private final CognitoUser user;

    CognitoDevice(String deviceKey, String deviceName, Date createDate, CognitoUser user) {
        this.a = deviceKey;
        this.b = new CognitoUserAttributes(Collections.singletonMap("device_name", deviceName));
        this.c = createDate;
        this.user = user;
    }

    public String getDeviceKey() {
        return a;
    }

    /** forgetDeviceInBackground(callback): the server drops the device; the callback runs on the main thread. */
    public void b(GenericHandler callback) {
        user.background(() -> {
            try {
                CognitoUserSession session = user.n();
                user.pool.client.forgetDevice(session.accessToken, a);
                user.forgetCachedDevice(a);
                user.post(callback::onSuccess);
            } catch (Exception e) {
                user.post(() -> callback.onFailure(e));
            }
        });
    }
}
