package app.home;

import app.ui.compose.LoadingIndicatorKt;

import com.jalromex.sleepstories.ui.home.HomeFragment;

import kotlin.Unit;

/**
 * Wraps the home screen content for this fragment in the loading indicator.
 */
public final class HomeFragmentContent implements fp.p_2 {
  public final HomeFragment $fragment;

  public HomeFragmentContent(HomeFragment fragment) {
    this.$fragment = fragment;
  }

  @Override
  public final Object invoke(Object o, Object o2) {
    f1.q_2 composer = (f1.q_2) o;
    int changed = (Integer) o2;
    if (!composer.B(changed & 1, (changed & 3) != 2)) composer.v();
    else
      LoadingIndicatorKt.LoadingIndicator(n1.j_2.b(-1915584343, new HomeScreenContent(this.$fragment), composer), composer, 6);
    return Unit.INSTANCE;
  }
}
