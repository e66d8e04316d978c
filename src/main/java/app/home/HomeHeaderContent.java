/*
 * Captures the arguments of one HeaderSection call, so the same header can be composed again with
 * only a Composer supplied. The second invoke argument is not read; the flags come from the
 * captured changed value.
 */
package app.home;

import com.jalromex.sleepstories.domain.home.HomeHeader;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeHeaderContent implements Function2 {
  public final Modifier $modifier;
  public final HomeHeader $header;
  public final String $targetRoute;
  public final HomeSettings $onNavigate;
  public final Function1 $onAction;
  public final int $$changed;

  public HomeHeaderContent(Modifier modifier, HomeHeader homeHeader, String targetRoute, HomeSettings homeSettings, Function1 onAction, int changed) {
    this.$modifier = modifier;
    this.$header = homeHeader;
    this.$targetRoute = targetRoute;
    this.$onNavigate = homeSettings;
    this.$onAction = onAction;
    this.$$changed = changed;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    Modifier modifier = this.$modifier;
    HomeHeader header = this.$header;
    String targetRoute = this.$targetRoute;
    HomeSettings destinationNavigator = this.$onNavigate;
    Function1 actionHandler = this.$onAction;
    // ORs bit 0 into the captured flags before updateChangedFlags adjusts them; bit 0 is the bit
    // the skip checks here pass as changed & 1. For changed = 4, the value passed in is 5.
    int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
    HomeContentKt.HeaderSection(modifier, header, targetRoute, destinationNavigator, actionHandler, composer, iUpdateChangedFlags);
    return Unit.INSTANCE;
  }
}
