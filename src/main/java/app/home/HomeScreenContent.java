package app.home;

import app.ui.scaffold.HomeScaffoldKt;

import com.jalromex.sleepstories.ui.home.HomeFragment;

import f1.q_2$a_2$a;

import kotlin.Unit;

/**
 * Builds the home route. Eight handlers are bound to the fragment and reused across passes.
 */
public final class HomeScreenContent implements fp.p_2 {
  public final HomeFragment $fragment;

  public HomeScreenContent(HomeFragment fragment) {
    this.$fragment = fragment;
  }

  @Override
  public final Object invoke(Object o, Object o2) {
    f1.q_2 composer = (f1.q_2) o;
    int intValue = (Integer) o2;
    if (!composer.B(intValue & 1, (intValue & 3) != 2)) composer.v();
    else {
      Object content;
      // Scaffold setup runs before the handlers and the route are built.
      HomeScaffoldKt.HomeScaffoldSetup(composer, 0);
      HomeFragment fragment = this.$fragment;
      // The view model is read through the fragment on every pass and is not stored with the
      // handlers.
      HomeViewModel viewModel = (HomeViewModel) fragment.viewModel.getValue();

      // Every handler checks only the fragment for changes because the fragment is the only thing
      // it captures. A new fragment rebuilds all eight.
      boolean viewEventDispatcherBoolean = composer.l(fragment);

      content = composer.g();
      q_2$a_2$a empty = f1.q_2.a_2.a;
      if (viewEventDispatcherBoolean || content == empty) {
        // Kind 0 selects the HomeFragment branch in each shared handler class; other kinds expect
        // other target types.
        content = new ViewEventDispatcher(0, fragment);
        composer.E(content);
      }
      fp.l viewEventDispatcher = (fp.l) content;

      boolean interactiveSelectionHandlerBoolean = composer.l(fragment);

      content = composer.g();
      if (interactiveSelectionHandlerBoolean || content == empty) {
        content = new InteractiveSelectionHandler(0, fragment);
        composer.E(content);
      }
      fp.l interactiveSelectionHandler = (fp.l) content;

      boolean collectionAndSubscriptionHandlerBoolean = composer.l(fragment);

      content = composer.g();
      if (collectionAndSubscriptionHandlerBoolean || content == empty) {
        content = new CollectionAndSubscriptionHandler(0, fragment);
        composer.E(content);
      }
      fp.l collectionAndSubscriptionHandler = (fp.l) content;

      boolean playlistAndFilterHandlerBoolean = composer.l(fragment);

      content = composer.g();
      if (playlistAndFilterHandlerBoolean || content == empty) {
        content = new PlaylistAndFilterHandler(0, fragment);
        composer.E(content);
      }
      fp.l playlistAndFilterHandler = (fp.l) content;

      boolean startupActionHandlerBoolean = composer.l(fragment);

      content = composer.g();
      if (startupActionHandlerBoolean || content == empty) {
        content = new StartupActionHandler(0, fragment);
        composer.E(content);
      }
      fp.l startupActionHandler = (fp.l) content;

      boolean settingsActionBoolean = composer.l(fragment);

      content = composer.g();
      if (settingsActionBoolean || content == empty) {
        content = new HomeSettingsAction(0, fragment);
        composer.E(content);
      }
      fp.a_2 homeSettingsAction = (fp.a_2) content;

      boolean originActionBoolean = composer.l(fragment);

      content = composer.g();
      if (originActionBoolean || content == empty) {
        content = new HomeOriginAction(0, fragment);
        composer.E(content);
      }
      fp.a_2 homeOriginAction = (fp.a_2) content;

      boolean homeActionBoolean = composer.l(fragment);

      content = composer.g();
      if (homeActionBoolean || content == empty) {
        content = new HomeActionLambda(0, fragment);
        composer.E(content);
      }
      fp.a_2 homeActionLambda = (fp.a_2) content;

      // Handlers must be passed in this order; HomeRoute tells them apart only by position.
      HomeContentKt.HomeRoute(viewEventDispatcher, interactiveSelectionHandler, collectionAndSubscriptionHandler, playlistAndFilterHandler, startupActionHandler, homeSettingsAction, homeOriginAction, homeActionLambda, viewModel, composer, 0);
    }
    return Unit.INSTANCE;
  }
}
