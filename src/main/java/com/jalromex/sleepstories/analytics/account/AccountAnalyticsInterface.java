package com.jalromex.sleepstories.analytics.account;

/**
 * This interface contains all possible events logged to analytics providers around the auth process.
 */
public interface AccountAnalyticsInterface {

    /**
     * Sent as the registration method with the Facebook signup event.
     */
    String VALUE_SIGNUP = "signup";

    /**
     * Parameter keys shared by both providers, so the same data appears under the same key in
     * each.
     */
    String PARAM_ERROR = "error";
    String PARAM_FROM_VIEW = "from_view";
    String PARAM_SUBSCRIBE_SCREEN_TYPE = "subscribe_screen_type";

    /**
     * Event names are sent exactly as written, and Mixpanel matches them case-sensitively.
     * Renaming or recasing one records it as a different event.
     */
    String EVENT_LOGIN_SHOWN = "Login_shown";
    String EVENT_FORGOT_PASSWORD_SHOWN = "Login_forgotpassword";
    String EVENT_SIGNUP_SHOWN = "SignUp_shown";
    /**
     * Despite the name, this is the event logged by authComplete.
     */
    String EVENT_AUTH_COMPLETE_SHOWN = "Login_complete";
    String EVENT_LOGIN_FAILED = "Login_failed";
    String EVENT_SIGNUP_FAILED = "SignUp_failed";
    /**
     * Only the Mixpanel implementation uses this. Facebook logs its standard registration event
     * instead.
     */
    String EVENT_SIGNUP_COMPLETE = "SignUp_complete";
    String EVENT_LOG_OUT = "LoggedOut";
    String EVENT_LOGIN_DISMISSED = "Login_dismissed";
    String EVENT_SIGNUP_DISMISSED = "SignUp_dismissed";
    String EVENT_SET_NEW_PASSWORD_SHOWN = "Login_setnewpassword";
    String EVENT_RESEND_EMAIL = "Resend_email";
    String EVENT_EMAIL_NOT_VERIFIED_SHOWN = "Notverified_shown";
    String EVENT_THANKS_FOR_SIGNING_UP_SHOWN = "SignUp_thanksforsigningup";
    String EVENT_DEVICE_REMOVED = "Remove_device";
    String EVENT_ENTER_PROMO_SHOWN = "Code_redeem_shown";

    /**
     * Track (log) opening login screen
     * @param accountSourceClassName - source screen
     * @param subscribeScreenType - Subscribe screen type
     */
    void loginShown(String accountSourceClassName, String subscribeScreenType);
    /**
     * Track (log) opening Forgot password screen
     */
    void forgotPasswordShown();

    /**
     * Track (log) opening Sign up screen
     * @param accountSourceClassName - source Signup screen
     */
    void signUpShown(String accountSourceClassName);

    /**
     * Track (log) dismissing login without Authentication
     */
    void loginDismissed();
    /**
     * Track (log) Leaving user without Signup (canceling signup)
     */
    void signUpDismissed();

    /**
     * Track (log) opening Set new password
     */
    void setNewPasswordShown();

    /**
     * Track (log) Resending verification email
     */
    void resendEmail();

    /**
     * Track (log) opening Thanks for signing up screen
     */
    void thanksForSigningUpShown();

    /**
     * Track (log) showing email is not verified warning/msg
     */
    void emailNotVerifiedShown();

    /**
     * Track (log) Successful login to app
     */
    void authComplete();

    /**
     * Track (log) Failed signup/login process
     * @param error
     */
    void signUpFailed(String error);
    /**
     * Logs EVENT_LOGIN_FAILED with the error text under PARAM_ERROR.
     */
    void loginFailed(String error);

    /**
     * Track (log) completed signup
     */
    void signUpComplete();

    /**
     * Track (log) Logout from session
     */
    void logout();
    /**
     * Track (log) removing device
     */
    void removeDevice();

    /**
     * Track (log) Opening code redeem screen
     */
    void enterPromoShown();

}
