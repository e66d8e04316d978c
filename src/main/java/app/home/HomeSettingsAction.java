package app.home;

import com.jalromex.sleepstories.ui.home.HomeFragment;
import com.jalromex.sleepstories.ui.main.MainActivity;

import kotlin.Unit;

import okhttp3.Handshake;
import okhttp3.internal.connection.ConnectPlan;

import z0.k1_2;
import z0.l1_2;

/**
 * Kind 0 opens the parental gate from the home fragment. Other kinds use unrelated target types.
 */
public final class HomeSettingsAction implements fp.a_2 {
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
        // Throws ClassCastException if the host is not a MainActivity. Each call posts a new Unit.
        androidx.lifecycle.MutableLiveData event = ((MainActivity) ((HomeFragment) this.$fragment).Y()).getMainViewModel().parentalGate;
        Unit unit = Unit.INSTANCE;
        event.setValue(unit);
        return unit;
      }
      case 1:
        return ConnectPlan.b((Handshake) this.$fragment);
      default:
        return ((l1_2) this.$fragment).a().T0(k1_2.b);
    }
  }
}
