/*
 * Composable lambda that shows a profile item built from the profile's first name and icon URL,
 * with a tap action bound to the activity view model's onSettingsTapped. The profile is fixed per
 * instance, while the view model is fetched from the activity on every composition.
 */
package app.navigation3;

import com.jalromex.sleepstories.data.model.profiles.Profile;
import com.jalromex.sleepstories.ui.main.MainActivity;
import com.jalromex.sleepstories.ui.main.MainActivity.MainActivityDialogTrigger;

import app.ui.components.ProfileIconKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ProfileSettingsContent implements Function2 {
  public final Profile profile;

  public final MainActivity activity;

  public ProfileSettingsContent(Profile profile, MainActivity activity) {
    this.profile = profile;
    this.activity = activity;
  }

  @Override
  public final Object invoke(final Object object, final Object unclaimed) {
    final Composer composer = (Composer) object;
    int p1 = ((Number) unclaimed).intValue();
    int defaultIndex = MainActivity.DEFAULT_INDEX;
    if (composer.shouldExecute((p1 & 0b11) != 0b10, p1 & 0b1)) {
      final Profile p = profile;
      final String firstName = p.getFirstName();
      final String profileIconUrl = p.getProfileIconUrl();
      final MainActivityViewModel viewModel = activity.getMainViewModel();

      // changedInstance compares by identity, so a new view model instance forces a new trigger
      // even if the previous one is still remembered.
      boolean invalidated = composer.changedInstance(viewModel);
      Object action = composer.rememberedValue();

      // Remember the settings callback until the view model changes.
      if (invalidated || action == Composer.Companion.getEmpty()) {
        MainActivityDialogTrigger trigger = new MainActivityDialogTrigger(0, viewModel,
            MainActivityViewModel.class, "onSettingsTapped", "onSettingsTapped()V", 0);
        composer.updateRememberedValue(trigger);
        action = trigger;
      }

      // firstName and profileIconUrl are passed as read; a null from either getter is forwarded
      // unchanged.
      ProfileIconKt.showProfileItem(null, firstName, profileIconUrl, (kotlin.jvm.functions.Function0) action, composer, 0);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
