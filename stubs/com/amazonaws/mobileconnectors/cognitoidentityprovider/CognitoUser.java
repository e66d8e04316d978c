// Stand-in for the AWS Mobile SDK for Android (aws-android-sdk-cognitoidentityprovider, CognitoUser): the registry does not serve it; only the members the app calls.
// The *InBackground calls run on a new thread and call back on the main thread, as the SDK does.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoNotAuthorizedException;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.DevicesHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CognitoUser {
    /** The application context. */
    public final Context a;
    /** The user id (getUserId()); the e-mail here. */
    public final String d;
    /** The session last read by n(). */
    public CognitoUserSession i;
    final CognitoUserPool pool;

    CognitoUser(CognitoUserPool pool, String userId) {
        this.pool = pool;
        this.a = pool.context;
        this.d = userId;
    }

    /**
     * getCachedSession(): the cached session, refreshed through the server when the tokens have run
     * out. Throws CognitoNotAuthorizedException when there are no usable tokens (sign-in is needed).
     */
    public CognitoUserSession n() throws Exception {
        if (d == null) {
            throw new InvalidParameterException("user ID cannot be null");
        }
        SharedPreferences cache = pool.cache;
        String idToken = cache.getString(d + ".idToken", null);
        String accessToken = cache.getString(d + ".accessToken", null);
        String refreshToken = cache.getString(d + ".refreshToken", null);
        long expiresAt = cache.getLong(d + ".expiresAt", 0L);
        if (idToken != null && accessToken != null && expiresAt > System.currentTimeMillis()) {
            i = new CognitoUserSession(new CognitoIdToken(idToken), accessToken, refreshToken, expiresAt);
            return i;
        }
        if (refreshToken == null) {
            throw new CognitoNotAuthorizedException("User is not authenticated");
        }
        StubAuthClient.Tokens tokens;
        try {
            tokens = pool.client.refresh(d, refreshToken);
        } catch (NotAuthorizedException e) {
            z();
            throw new CognitoNotAuthorizedException("User is not authenticated");
        }
        i = cacheTokens(tokens, refreshToken);
        return i;
    }

    /**
     * Signs in with a user name and password through the server and caches the tokens (the step that
     * AuthenticationContinuation.a() runs).
     */
    public CognitoUserSession authenticate(String userId, String password) throws Exception {
        StubAuthClient.Tokens tokens = pool.client.signIn(userId, password, Build.MODEL);
        i = cacheTokens(tokens, null);
        if (tokens.device != null) {
            pool.cache.edit()
                    .putString(d + ".deviceKey", tokens.device.deviceKey)
                    .putString(d + ".deviceName", tokens.device.name)
                    .putLong(d + ".deviceCreateDate", tokens.device.createDate)
                    .apply();
        }
        return i;
    }

    private CognitoUserSession cacheTokens(StubAuthClient.Tokens tokens, String previousRefreshToken) {
        String refreshToken = tokens.refreshToken != null ? tokens.refreshToken : previousRefreshToken;
        long expiresAt = System.currentTimeMillis() + tokens.expiresIn * 1000L;
        pool.cache.edit()
                .putString(d + ".idToken", tokens.idToken)
                .putString(d + ".accessToken", tokens.accessToken)
                .putString(d + ".refreshToken", refreshToken)
                .putLong(d + ".expiresAt", expiresAt)
                .putString(CognitoUserPool.LAST_AUTH_USER, d)
                .apply();
        return new CognitoUserSession(new CognitoIdToken(tokens.idToken), tokens.accessToken, refreshToken, expiresAt);
    }

    /**
     * getSessionInBackground(callback): the cached (or refreshed) session, else the callback is asked
     * for the user's password through getAuthenticationDetails.
     */
    public void p(AuthenticationHandler callback) {
        background(() -> {
            try {
                CognitoUserSession session = n();
                post(() -> callback.onSuccess(session, null));
            } catch (CognitoNotAuthorizedException e) {
                AuthenticationContinuation continuation = new AuthenticationContinuation(this, a, true, callback);
                post(() -> callback.getAuthenticationDetails(continuation, d));
            } catch (Exception e) {
                post(() -> callback.onFailure(e));
            }
        });
    }

    /** forgotPasswordInBackground(callback): the server sends a reset code; then getResetCode is called. */
    public void m(ForgotPasswordHandler callback) {
        background(() -> {
            try {
                pool.client.forgotPassword(d);
                post(() -> callback.getResetCode(new ForgotPasswordContinuation()));
            } catch (Exception e) {
                post(() -> callback.onFailure(e));
            }
        });
    }

    /** confirmPasswordInBackground(verificationCode, newPassword, callback) */
    public void k(String verificationCode, String newPassword, ForgotPasswordHandler callback) {
        background(() -> {
            try {
                pool.client.confirmPassword(d, verificationCode, newPassword);
                post(callback::onSuccess);
            } catch (Exception e) {
                post(() -> callback.onFailure(e));
            }
        });
    }

    /** globalSignOutInBackground(callback): the server revokes all of this user's tokens. */
    public void r(GenericHandler callback) {
        background(() -> {
            try {
                CognitoUserSession session = n();
                pool.client.globalSignOut(session.accessToken);
                post(callback::onSuccess);
            } catch (Exception e) {
                post(() -> callback.onFailure(e));
            }
        });
    }

    /** listDevicesInBackground(callback): the devices the server remembers for this user. */
    public void u(DevicesHandler callback) {
        background(() -> {
            try {
                CognitoUserSession session = n();
                List<CognitoDevice> devices = new ArrayList<>();
                for (StubAuthClient.Device device : pool.client.listDevices(session.accessToken)) {
                    devices.add(new CognitoDevice(device.deviceKey, device.name, new Date(device.createDate), this));
                }
                post(() -> callback.onSuccess(devices));
            } catch (Exception e) {
                post(() -> callback.onFailure(e));
            }
        });
    }

    /** signOut(): drops the cached tokens of this user; no call is made. */
    public void z() {
        if (d == null) {
            return;
        }
        pool.cache.edit()
                .remove(d + ".idToken")
                .remove(d + ".accessToken")
                .remove(d + ".refreshToken")
                .remove(d + ".expiresAt")
                .apply();
    }

    /** thisDevice(): the device remembered at this user's last sign-in here, or null. */
    public CognitoDevice A() {
        if (d == null) {
            return null;
        }
        String deviceKey = pool.cache.getString(d + ".deviceKey", null);
        if (deviceKey == null) {
            return null;
        }
        return new CognitoDevice(deviceKey, pool.cache.getString(d + ".deviceName", null),
                new Date(pool.cache.getLong(d + ".deviceCreateDate", 0L)), this);
    }

    void forgetCachedDevice(String deviceKey) {
        if (deviceKey.equals(pool.cache.getString(d + ".deviceKey", null))) {
            pool.cache.edit()
                    .remove(d + ".deviceKey")
                    .remove(d + ".deviceName")
                    .remove(d + ".deviceCreateDate")
                    .apply();
        }
    }

    void background(Runnable task) {
        new Thread(task).start();
    }

    void post(Runnable task) {
        new Handler(a.getMainLooper()).post(task);
    }
}
