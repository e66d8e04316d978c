package app.home;

import com.jalromex.sleepstories.domain.home.HomeHeader;

import f1.j3_2;

import kotlin.Unit;

/**
 * Recomposes HeaderSection with its captured arguments. The field $onNavigate holds the
 * HomeSettings value.
 */
public final class HomeHeaderContent implements fp.p_2 {
  public final u1.j_2 $modifier;
  public final HomeHeader $header;
  public final String $targetRoute;
  public final HomeSettings $onNavigate;
  public final fp.l $onAction;
  public final int $$changed;

  public HomeHeaderContent(u1.j_2 modifier, HomeHeader homeHeader, String targetRoute, HomeSettings homeSettings, fp.l onAction, int changed) {
    this.$modifier = modifier;
    this.$header = homeHeader;
    this.$targetRoute = targetRoute;
    this.$onNavigate = homeSettings;
    this.$onAction = onAction;
    this.$$changed = changed;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    f1.q_2 composer = (f1.q_2) obj;
    u1.j_2 modifier = this.$modifier;
    HomeHeader header = this.$header;
    String targetRoute = this.$targetRoute;
    HomeSettings destinationNavigator = this.$onNavigate;
    fp.l actionHandler = this.$onAction;
    // The lowest changed bit is forced on before conversion, so 0 becomes 1.
    int iUpdateChangedFlags = j3_2.a(this.$$changed | 1);
    HomeContentKt.HeaderSection(modifier, header, targetRoute, destinationNavigator, actionHandler, composer, iUpdateChangedFlags);
    return Unit.INSTANCE;
  }
}
