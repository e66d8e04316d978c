/*
 * Extends the sign-up UI state with a billing Subscription and the original Throwable. Observers
 * therefore get the progress and success flags, the error text and the exception itself.
 */
package com.jalromex.sleepstories.networking.restapi.billing;

import com.jalromex.sleepstories.data.model.network.Subscription;
import com.jalromex.sleepstories.ui.account.signup.SignUpUiState;

public class BillingUiData extends SignUpUiState {
  private Subscription subscription;
  private final Throwable error;

  public BillingUiData(boolean inProgress, boolean success, Throwable error, Subscription subscription) {
    // The superclass stores only the throwable's message. A null error, or an error whose
    // getMessage is null, leaves errorMessage null.
    super(inProgress, success, error != null ? error.getMessage() : null);
    this.error = error;
    this.subscription = subscription;
  }

  /**
   * This static method hides SignUpUiState.inProgress(), so the class named at the call site
   * decides which type is built.
   */
  public static BillingUiData inProgress() {
    return new BillingUiData(true, false, null, null);
  }

  public static BillingUiData success(Subscription paymentMethod) {
    return new BillingUiData(false, true, null, paymentMethod);
  }

  public static BillingUiData error(Throwable error) {
    return new BillingUiData(false, false, error, null);
  }

  public Subscription getSubscription() {
    return subscription;
  }

  public Throwable getError() {
    return error;
  }
}
