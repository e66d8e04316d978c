/*
 * Composable body for the home fragment: unless skipped, it shows LoadingIndicator with the
 * fragment's HomeScreenContent, obtained through n1.j_2.b under a fixed key, as its content.
 */
package app.home;

import app.ui.compose.LoadingIndicatorKt;

import com.jalromex.sleepstories.ui.home.HomeFragment;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class HomeFragmentContent implements Function2 {
  public final HomeFragment $fragment;

  public HomeFragmentContent(HomeFragment fragment) {
    this.$fragment = fragment;
  }

  @Override
  public final Object invoke(Object o, Object o2) {
    Composer composer = (Composer) o;
    int changed = (Integer) o2;
    // For changed = 2, (2 & 3) == 2, so arguments count as unchanged and shouldExecute may allow
    // the skip.
    if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) composer.skipToGroupEnd();
    else
      LoadingIndicatorKt.LoadingIndicator((kotlin.jvm.functions.Function2) n1.j_2.b(-1915584343, new HomeScreenContent(this.$fragment), composer), composer, 6);
    return Unit.INSTANCE;
  }
}
