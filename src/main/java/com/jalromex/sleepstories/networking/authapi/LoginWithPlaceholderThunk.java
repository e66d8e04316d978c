/*
 * A Function0 whose invoke returns the result of
 * CognitoAuthDataSource$loginWithPlaceholder$2.create() each time it is called.
 */
package com.jalromex.sleepstories.networking.authapi;

import kotlin.jvm.functions.Function0;

public final class LoginWithPlaceholderThunk implements Function0 {
    @Override
    public final Object invoke() {
        Object result = CognitoAuthDataSource$loginWithPlaceholder$2.create();
        return result;
    }
}
