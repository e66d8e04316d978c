/*
 * Holds whether a password reset has completed, plus the Cognito ForgotPasswordContinuation for
 * it, if there is one.
 */
package com.jalromex.sleepstories.data.account

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation

class ForgetPasswordResponse(private val isPasswordResetComplete: Boolean, private val passwordContinuation: ForgotPasswordContinuation?)
