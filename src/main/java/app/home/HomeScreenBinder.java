package app.home;

import com.jalromex.sleepstories.data.model.profiles.Profile;
import com.jalromex.sleepstories.domain.home.HomeData;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * Recomposes HomeScreen with the exact arguments it was first called with. Field names do not
 * match their contents: $navController holds HomeSettings and $viewModel holds a callback.
 */
public final class HomeScreenBinder implements fp.p_2 {
  public final HomeData $homeData;
  public final Profile $profile;
  public final HomeSettings $navController;
  public final fp.a_2 $startDestination;
  public final fp.a_2 $content;
  public final fp.l $onComposingChanged;
  public final fp.p_2 $navController2;
  public final fp.l $onContentScroll;
  public final fp.l $viewModel;
  public final boolean $isLoading;
  public final fp.l $onLoadingChanged;
  public final fp.l $onMessageSelected;
  public final int $$changed;
  public final int $$default;

  public HomeScreenBinder(HomeData homeData, Profile profile, HomeSettings homeSettings, fp.a_2 startDestination, fp.a_2 content, fp.l onComposingChanged, fp.p_2 navController2, fp.l onContentScroll, fp.l viewModel, boolean isLoading, fp.l onLoadingChanged, fp.l onMessageSelected, int changed, int defaults) {
    this.$homeData = homeData;
    this.$profile = profile;
    this.$navController = homeSettings;
    this.$startDestination = startDestination;
    this.$content = content;
    this.$onComposingChanged = onComposingChanged;
    this.$navController2 = navController2;
    this.$onContentScroll = onContentScroll;
    this.$viewModel = viewModel;
    this.$isLoading = isLoading;
    this.$onLoadingChanged = onLoadingChanged;
    this.$onMessageSelected = onMessageSelected;
    this.$$changed = changed;
    this.$$default = defaults;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    HomeData homeData = this.$homeData;
    Profile profile = this.$profile;
    HomeSettings homeSettings = this.$navController;
    fp.a_2 startDestination = this.$startDestination;
    fp.a_2 content = this.$content;
    fp.l onComposingChanged = this.$onComposingChanged;
    fp.p_2 navController2 = this.$navController2;
    fp.l onContentScroll = this.$onContentScroll;
    fp.l viewModel = this.$viewModel;
    boolean isLoading = this.$isLoading;
    fp.l onLoadingChanged = this.$onLoadingChanged;
    fp.l onMessageSelected = this.$onMessageSelected;
    // The lowest changed bit is forced on before conversion, so 6 becomes 7.
    int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
    int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$default);
    // Arguments follow HomeScreen's parameter order, which is the constructor's order; reordering
    // either one breaks the call.
    HomeContentKt.HomeScreen(homeData, profile, homeSettings, startDestination, content, onComposingChanged, navController2, onContentScroll, viewModel, isLoading, onLoadingChanged, onMessageSelected, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
    return Unit.INSTANCE;
  }
}
