/*
 * Zero-argument callback that, each time it runs, looks up the activity's current main view model
 * and asks its subscription service manager to start the full subscription.
 */
package app.navigation3;

import com.jalromex.sleepstories.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubscribeTrigger implements Function0 {
  public final MainActivity activity;

  public SubscribeTrigger(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    int i = MainActivity.DEFAULT_INDEX;
    activity.getMainViewModel().getSubscriptionServiceManager().triggerFullSubscription();
    return Unit.INSTANCE;
  }
}
