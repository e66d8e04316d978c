package com.jalromex.sleepstories.ui.account.login;

/**
 * The state of a log-in of the older login screen: logged in, refused (unauthorized), or failed
 * with an error. Written from its caller (LoginViewModel); found nowhere.
 */
public class LoginState {
    private final boolean success;
    private final boolean unauthorized;
    private final Throwable error;

    private LoginState(boolean success, boolean unauthorized, Throwable error) {
        this.success = success;
        this.unauthorized = unauthorized;
        this.error = error;
    }

    public static LoginState success() {
        return new LoginState(true, false, null);
    }

    public static LoginState unauthorized() {
        return new LoginState(false, true, null);
    }

    public static LoginState error(Throwable error) {
        return new LoginState(false, false, error);
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isUnauthorized() {
        return unauthorized;
    }

    public Throwable getError() {
        return error;
    }
}
