package app.home;

import app.navigation.NavigationEvent;
import app.viewmodel.EventsViewModel;

import com.jalromex.sleepstories.ui.home.HomeFragment;
import com.jalromex.sleepstories.ui.main.MainActivity;

import java.util.List;

import kotlin.Unit;

import okhttp3.Handshake;

import z0.b3_2;
import z0.d3_2;
import androidx.compose.ui.graphics.Color;
import b2.Colors;

/**
 * The kind picks the branch, and the target's type must match it. A wrong pairing fails with a
 * ClassCastException.
 */
public final class HomeActionLambda implements fp.a_2 {
  public final int kind;
  public final Object $fragment;

  public HomeActionLambda(int kind, Object target) {
    this.kind = kind;
    this.$fragment = target;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        ((MainActivity) ((HomeFragment) this.$fragment).Y()).navigate(new NavigationEvent.FromHome());
        return Unit.INSTANCE;
      case 1:
        return ((g0.s0_2) this.$fragment).j().g();
      case 2: {
        androidx.lifecycle.MutableLiveData event = ((EventsViewModel) this.$fragment).triggerEvent;
        Unit unit = Unit.INSTANCE;
        // Each call pushes a new Unit, so repeated calls fire repeated events.
        event.setValue(unit);
        return unit;
      }
      case 3:
        return ((Handshake.Companion) null).a((List) this.$fragment);
      case 4: {
        z0.e1_2 node = (z0.e1_2) this.$fragment;
        b3_2 current = (b3_2) u2.i_2.a(node, d3_2.a);
        long color = Colors.value(((Color) u2.i_2.a(node, z0.q0_2.a_5)));
        // d or e is chosen by whether h of the color exceeds 0.5, and f when g is false.
        return ((z0.h0_2) u2.i_2.a(node, z0.j0_2.a)).g() ? b2.e1_2.h(color) > 0.5 ? d3_2.d : d3_2.e : d3_2.f;
      }
      default: {
        ((kotlin.jvm.functions.Function0) this.$fragment).invoke();
        return Unit.INSTANCE;
      }
    }
  }
}
