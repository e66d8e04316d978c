package app.home;

import app.navigation.NavigationEvent;

import com.jalromex.sleepstories.ui.home.HomeFragment;
import com.jalromex.sleepstories.ui.main.MainActivity;

import java.util.List;

import kotlin.Unit;

import okhttp3.Handshake;

import androidx.compose.ui.graphics.Color;
import b2.Colors;
import kotlin.jvm.functions.Function0;



/**
 * The kind picks the branch, and the target's type must match it. A wrong pairing fails with a
 * ClassCastException. The library lambdas the shrinker merged in (Compose text and ripple internals,
 * OkHttp's handshake) and an events view model's trigger (a class that exists nowhere, a kind
 * nothing constructs) are taken out.
 */
public final class HomeActionLambda implements Function0 {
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
        ((MainActivity) ((HomeFragment) this.$fragment).requireActivity()).navigate(new NavigationEvent.FromHome());
        return Unit.INSTANCE;
      default: {
        ((kotlin.jvm.functions.Function0) this.$fragment).invoke();
        return Unit.INSTANCE;
      }
    }
  }
}
