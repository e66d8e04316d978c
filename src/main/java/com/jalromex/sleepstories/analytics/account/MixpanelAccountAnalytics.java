/*
 * Sends account screen and auth events to Mixpanel through the inherited logEventIfAllowed. That
 * method logs only when full logging is allowed, and it then merges global parameters into the
 * Bundle before turning it into JSON. Calls that carry context build a Bundle under the
 * interface's shared keys, and the rest pass null.
 */
package com.jalromex.sleepstories.analytics.account;

import android.app.Application;
import android.os.Bundle;

import com.jalromex.sleepstories.analytics.MixpanelEventLogger;

public class MixpanelAccountAnalytics extends MixpanelEventLogger implements AccountAnalyticsInterface {

    public MixpanelAccountAnalytics(Application application) {
        super(application);
    }

    @Override
    public void loginShown(String accountSourceClassName, String subscribeScreenType) {
        Bundle params = new Bundle();
        params.putString(PARAM_FROM_VIEW, accountSourceClassName);
        params.putString(PARAM_SUBSCRIBE_SCREEN_TYPE, subscribeScreenType);
        logEventIfAllowed(EVENT_LOGIN_SHOWN, params);
    }

    @Override
    public void forgotPasswordShown() {
        // The null Bundle goes on to addGlobalParameters in the parent, which decides how a
        // missing Bundle is handled.
        logEventIfAllowed(EVENT_FORGOT_PASSWORD_SHOWN, null);
    }

    @Override
    public void signUpShown(String accountSourceClassName) {
        Bundle params = new Bundle();
        params.putString(PARAM_FROM_VIEW, accountSourceClassName);
        logEventIfAllowed(EVENT_SIGNUP_SHOWN, params);
    }

    @Override
    public void loginDismissed() {
        logEventIfAllowed(EVENT_LOGIN_DISMISSED, null);
    }

    @Override
    public void signUpDismissed() {
        logEventIfAllowed(EVENT_SIGNUP_DISMISSED, null);
    }

    @Override
    public void setNewPasswordShown() {
        logEventIfAllowed(EVENT_SET_NEW_PASSWORD_SHOWN, null);
    }

    @Override
    public void resendEmail() {
        logEventIfAllowed(EVENT_RESEND_EMAIL, null);
    }

    @Override
    public void thanksForSigningUpShown() {
        logEventIfAllowed(EVENT_THANKS_FOR_SIGNING_UP_SHOWN, null);
    }

    @Override
    public void emailNotVerifiedShown() {
        logEventIfAllowed(EVENT_EMAIL_NOT_VERIFIED_SHOWN, null);
    }

    @Override
    public void authComplete() {
        logEventIfAllowed(EVENT_AUTH_COMPLETE_SHOWN, null);
    }

    @Override
    public void signUpFailed(String error) {
        Bundle params = new Bundle();
        params.putString(PARAM_ERROR, error);
        logEventIfAllowed(EVENT_SIGNUP_FAILED, params);
    }

    @Override
    public void loginFailed(String error) {
        Bundle params = new Bundle();
        params.putString(PARAM_ERROR, error);
        logEventIfAllowed(EVENT_LOGIN_FAILED, params);
    }

    @Override
    public void signUpComplete() {
        logEventIfAllowed(EVENT_SIGNUP_COMPLETE, new Bundle());
    }

    @Override
    public void logout() {
        logEventIfAllowed(EVENT_LOG_OUT, null);
    }

    @Override
    public void removeDevice() {
        logEventIfAllowed(EVENT_DEVICE_REMOVED, null);
    }

    @Override
    public void enterPromoShown() {
        logEventIfAllowed(EVENT_ENTER_PROMO_SHOWN, null);
    }

}
