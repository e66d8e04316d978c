package app.home;

import com.jalromex.sleepstories.analytics.Origin;
import com.jalromex.sleepstories.ui.home.HomeFragment;
import com.jalromex.sleepstories.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 asks the main screen for the profiles menu from the home fragment. A menu screen's
 * navigation lambda that the shrinker merged in (its classes exist nowhere in the tree, and nothing
 * constructs that kind) is taken out.
 */
public final class HomeOriginAction implements Function0 {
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
        androidx.lifecycle.MutableLiveData event = ((MainActivity) ((HomeFragment) this.$fragment).requireActivity()).getMainViewModel().getProfileEvents();
        Unit unit = Unit.INSTANCE;
        event.setValue(unit);
        return unit;
      }
      default:
        return Unit.INSTANCE;
    }
  }
}
