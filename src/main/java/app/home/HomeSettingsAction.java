package app.home;

import com.jalromex.sleepstories.ui.home.HomeFragment;
import com.jalromex.sleepstories.ui.main.MainActivity;

import kotlin.Unit;

import okhttp3.Handshake;
import okhttp3.internal.connection.ConnectPlan;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 (home's openSearch) asks the main activity to open search. The library lambdas the shrinker merged in
 * (OkHttp's connect plan, a Compose material one) are taken out.
 */
public final class HomeSettingsAction implements Function0 {
  public final int kind;
  public final Object $fragment;

  public HomeSettingsAction(int kind, Object target) {
    this.kind = kind;
    this.$fragment = target;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: {
        // Throws ClassCastException if the host is not a MainActivity. Each call posts a new search.
        androidx.lifecycle.MutableLiveData event = ((MainActivity) ((HomeFragment) this.$fragment).requireActivity()).getMainViewModel().getNavigationEvents();
        Unit unit = Unit.INSTANCE;
        event.setValue(new app.navigation3.Destination.OpenSearch(null));
        return unit;
      }
      default:
        return Unit.INSTANCE;
    }
  }
}
