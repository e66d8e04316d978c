/*
 * Composable body that builds the home route for one fragment. Unless skipped, it sets up the home
 * scaffold and creates eight callbacks bound to the fragment. Each callback is kept in its own
 * remembered slot, so recomposition reuses it. It is rebuilt only on first composition or when the
 * fragment instance differs from the previous pass. All eight go to HomeRoute together with the
 * fragment's view model.
 */
package app.home;

import app.ui.scaffold.HomeScaffoldKt;

import com.jalromex.sleepstories.ui.home.HomeFragment;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeScreenContent implements Function2 {
  public final HomeFragment $fragment;

  public HomeScreenContent(HomeFragment fragment) {
    this.$fragment = fragment;
  }

  @Override
  public final Object invoke(Object o, Object o2) {
    Composer composer = (Composer) o;
    int intValue = (Integer) o2;
    if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) composer.skipToGroupEnd();
    else {
      Object content;
      HomeScaffoldKt.HomeScaffoldSetup(composer, 0);
      HomeFragment fragment = this.$fragment;
      HomeViewModel viewModel = fragment.getViewModel();

      // changedInstance compares the fragment by identity with the value stored on the last pass
      // and records the new one; each of the eight checks uses its own slot.
      boolean viewEventDispatcherBoolean = composer.changedInstance(fragment);

      // Slots are read in call order, so the check-then-remember pairs must keep the same order
      // and count on every pass, or each would read another pair's value.
      content = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      // Composer.Companion.getEmpty() marks a slot never written, so the first composition always
      // builds the callback.
      if (viewEventDispatcherBoolean || content == empty) {
        // The same kind 0 is passed to all eight constructors, selecting each handler's
        // fragment-bound branch.
        content = new ViewEventDispatcher(0, fragment);
        composer.updateRememberedValue(content);
      }
      kotlin.jvm.functions.Function1 viewEventDispatcher = (kotlin.jvm.functions.Function1) content;

      boolean interactiveSelectionHandlerBoolean = composer.changedInstance(fragment);

      content = composer.rememberedValue();
      if (interactiveSelectionHandlerBoolean || content == empty) {
        content = new InteractiveSelectionHandler(0, fragment);
        composer.updateRememberedValue(content);
      }
      kotlin.jvm.functions.Function1 interactiveSelectionHandler = (kotlin.jvm.functions.Function1) content;

      boolean collectionAndSubscriptionHandlerBoolean = composer.changedInstance(fragment);

      content = composer.rememberedValue();
      if (collectionAndSubscriptionHandlerBoolean || content == empty) {
        content = new CollectionAndSubscriptionHandler(0, fragment);
        composer.updateRememberedValue(content);
      }
      kotlin.jvm.functions.Function1 collectionAndSubscriptionHandler = (kotlin.jvm.functions.Function1) content;

      boolean playlistAndFilterHandlerBoolean = composer.changedInstance(fragment);

      content = composer.rememberedValue();
      if (playlistAndFilterHandlerBoolean || content == empty) {
        content = new PlaylistAndFilterHandler(0, fragment);
        composer.updateRememberedValue(content);
      }
      kotlin.jvm.functions.Function1 playlistAndFilterHandler = (kotlin.jvm.functions.Function1) content;

      boolean startupActionHandlerBoolean = composer.changedInstance(fragment);

      content = composer.rememberedValue();
      if (startupActionHandlerBoolean || content == empty) {
        content = new StartupActionHandler(0, fragment);
        composer.updateRememberedValue(content);
      }
      kotlin.jvm.functions.Function1 startupActionHandler = (kotlin.jvm.functions.Function1) content;

      boolean settingsActionBoolean = composer.changedInstance(fragment);

      content = composer.rememberedValue();
      if (settingsActionBoolean || content == empty) {
        content = new HomeSettingsAction(0, fragment);
        composer.updateRememberedValue(content);
      }
      kotlin.jvm.functions.Function0 homeSettingsAction = (kotlin.jvm.functions.Function0) content;

      boolean originActionBoolean = composer.changedInstance(fragment);

      content = composer.rememberedValue();
      if (originActionBoolean || content == empty) {
        content = new HomeOriginAction(0, fragment);
        composer.updateRememberedValue(content);
      }
      kotlin.jvm.functions.Function0 homeOriginAction = (kotlin.jvm.functions.Function0) content;

      boolean homeActionBoolean = composer.changedInstance(fragment);

      content = composer.rememberedValue();
      if (homeActionBoolean || content == empty) {
        content = new HomeActionLambda(0, fragment);
        composer.updateRememberedValue(content);
      }
      kotlin.jvm.functions.Function0 homeActionLambda = (kotlin.jvm.functions.Function0) content;

      // The five Function1 handlers come first, then the three Function0 actions; the trailing 0
      // is the changed flags.
      HomeContentKt.HomeRoute(viewEventDispatcher, interactiveSelectionHandler, collectionAndSubscriptionHandler, playlistAndFilterHandler, startupActionHandler, homeSettingsAction, homeOriginAction, homeActionLambda, viewModel, composer, 0);
    }
    return Unit.INSTANCE;
  }
}
