/*
 * An immutable snapshot of the sign-up screen's progress flag, success flag and error message.
 * None of the three static factories sets inProgress and success together. error keeps both flags
 * false.
 */
package com.jalromex.sleepstories.ui.account.signup;

public class SignUpUiState {
  /**
   * These fields are package-private, so classes in this package can read them directly as well as
   * through the getters.
   */
  final boolean inProgress;
  final boolean success;
  final String errorMessage;

  public SignUpUiState(boolean inProgress, boolean success, String errorMessage) {
    this.inProgress = inProgress;
    this.success = success;
    this.errorMessage = errorMessage;
  }

  public static SignUpUiState inProgress() {
    return new SignUpUiState(true, false, null);
  }

  public static SignUpUiState success() {
    return new SignUpUiState(false, true, null);
  }

  public static SignUpUiState error(String errorMessage) {
    return new SignUpUiState(false, false, errorMessage);
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public boolean isInProgress() {
    return inProgress;
  }

  public boolean isSuccessful() {
    return success;
  }
}
