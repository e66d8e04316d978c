/*
 * Captures every argument of one HomeScreen call, including both flag words, so the screen can be
 * composed again from just a Composer. invoke forwards the captured values in the order HomeScreen
 * takes them. Adding or reordering a HomeScreen parameter therefore means changing the
 * constructor, the fields and the call together. The second invoke argument is ignored.
 */
package app.home;

import com.jalromex.sleepstories.data.model.profiles.Profile;
import com.jalromex.sleepstories.domain.home.HomeData;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeScreenBinder implements Function2 {
  public final HomeData $homeData;
  public final Profile $profile;
  public final HomeSettings $navController;
  public final Function0 $startDestination;
  public final Function0 $content;
  public final Function1 $onComposingChanged;
  public final Function2 $navController2;
  public final Function1 $onContentScroll;
  public final Function1 $viewModel;
  public final boolean $isLoading;
  public final Function1 $onLoadingChanged;
  public final Function1 $onMessageSelected;
  /**
   * Changed flags from the original call; only this word gets bit 0 ORed in before reuse.
   */
  public final int $$changed;
  /**
   * Default flags; they go through updateChangedFlags with no bit added.
   */
  public final int $$default;

  public HomeScreenBinder(HomeData homeData, Profile profile, HomeSettings homeSettings, Function0 startDestination, Function0 content, Function1 onComposingChanged, Function2 navController2, Function1 onContentScroll, Function1 viewModel, boolean isLoading, Function1 onLoadingChanged, Function1 onMessageSelected, int changed, int defaults) {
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
    Function0 startDestination = this.$startDestination;
    Function0 content = this.$content;
    Function1 onComposingChanged = this.$onComposingChanged;
    Function2 navController2 = this.$navController2;
    Function1 onContentScroll = this.$onContentScroll;
    Function1 viewModel = this.$viewModel;
    boolean isLoading = this.$isLoading;
    Function1 onLoadingChanged = this.$onLoadingChanged;
    Function1 onMessageSelected = this.$onMessageSelected;
    // For changed = 6, the value given to updateChangedFlags is 7; whatever it returns becomes
    // HomeScreen's changed argument.
    int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
    int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$default);
    // Arguments follow the constructor order one for one; several are Function1, so swapping two
    // of them still compiles but wires the wrong callback.
    HomeContentKt.HomeScreen(homeData, profile, homeSettings, startDestination, content, onComposingChanged, navController2, onContentScroll, viewModel, isLoading, onLoadingChanged, onMessageSelected, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
    return Unit.INSTANCE;
  }
}
