// Stand-in for the AWS Mobile SDK for Android (aws-android-sdk-cognitoidentityprovider, continuations.AuthenticationContinuation): the registry does not serve it; only the members the app calls.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import android.content.Context;
import android.os.Handler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import java.util.Map;

public class AuthenticationContinuation {
    private final CognitoUser user;
    private final Context context;
    private final boolean runInBackground;
    private final AuthenticationHandler callback;
    /** The user name and password to sign in with (setAuthenticationDetails()). */
    public AuthenticationDetails f;

    public AuthenticationContinuation(CognitoUser user, Context context, boolean runInBackground, AuthenticationHandler callback) {
        this.user = user;
        this.context = context;
        this.runInBackground = runInBackground;
        this.callback = callback;
    }

    /** setClientMetaData(clientMetaData): the stand-in server takes no client metadata, so it is not sent. */
    public void b(Map<String, String> clientMetaData) {
    }

    /**
     * continueTask(): signs in with f. In the background it runs on a new thread and calls back on the
     * main thread; otherwise it runs and calls back on the calling thread.
     */
    public void a() {
        if (runInBackground) {
            new Thread(() -> {
                try {
                    CognitoUserSession session = user.authenticate(f.userId, f.password);
                    new Handler(context.getMainLooper()).post(() -> callback.onSuccess(session, user.A()));
                } catch (Exception e) {
                    new Handler(context.getMainLooper()).post(() -> callback.onFailure(e));
                }
            }).start();
        } else {
            CognitoUserSession session;
            try {
                session = user.authenticate(f.userId, f.password);
            } catch (Exception e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(session, user.A());
        }
    }
}
