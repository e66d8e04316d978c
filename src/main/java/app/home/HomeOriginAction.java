package app.home;

import app.menu.MenuScreen;
import app.routing.RoutingKt;

import com.jalromex.sleepstories.analytics.Origin;
import com.jalromex.sleepstories.ui.home.HomeFragment;
import com.jalromex.sleepstories.ui.main.MainActivity;

import kotlin.Unit;

/**
 * Kind 0 sends a session event from the home fragment; any other kind navigates from the menu
 * screen.
 */
public final class HomeOriginAction implements fp.a_2 {
  public final int kind;
  public final Object $fragment;

  public HomeOriginAction(int kind, Object target) {
    this.kind = kind;
    this.$fragment = target;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: {
        // Throws ClassCastException if the host is not a MainActivity.
        androidx.lifecycle.MutableLiveData event = ((MainActivity) ((HomeFragment) this.$fragment).Y()).getMainViewModel().sessionEvent;
        Unit unit = Unit.INSTANCE;
        event.setValue(unit);
        return unit;
      }
      default:
        // Origin is always Menu here, and the four nulls and 30 are passed through unchanged.
        RoutingKt.navigateWithOrigin(((MenuScreen) this.$fragment).navigation.getController(), Origin.Menu.INSTANCE, null, null, null, null, 30);
        return Unit.INSTANCE;
    }
  }
}
