/*
 * Composable content for one AccountSettingsFragment. The only constructor fixes kind to 1 and
 * kind is final, so invoke always takes the case 1 branch; other kinds would return Unit without
 * composing. That branch caches six fragment-bound callbacks in the composer's slots and passes
 * them with the composer to AccountSettingsScreen.
 */
package app.ui.compose;

import accountsettings.AccountSettingsScreenKt;
import accountsettings.NavigationLambda;

import com.jalromex.sleepstories.ui.settings.subsettings.AccountSettingsFragment;

import androidx.compose.runtime.internal.ComposableLambda;

import app.ui.components.ToggleLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * kind 1 shows the account settings screen
 */
public final class AccountSettingsContentLambda implements Function2<Composer,Integer,Unit> {

  public final Object owner;
  public final int kind;

  public AccountSettingsContentLambda(AccountSettingsFragment owner) {
    this.kind = 1;
    this.owner = owner;
  }
  
  @Override public Unit invoke(Composer composer, Integer changed) {

    switch (kind) {

    case 1:

      AccountSettingsFragment f = (AccountSettingsFragment)owner;
      int flags = changed;

      // The body is skipped only when the low two bits of changed are 2, meaning no parameter
      // changed, and the composer allows skipping. With changed = 0 the first argument is true and
      // the body runs. When the body is skipped, skipToGroupEnd must be called.
      if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {

        // Each remember block reads the next slot in turn, so the six blocks must stay in this
        // order and unconditional. A new lambda is built only on first composition, when the slot
        // is empty, or when the fragment instance changes. Recompositions therefore hand
        // AccountSettingsScreen the same instances.
        boolean changed0 = composer.changedInstance(f);
        Object value0 = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (changed0 || value0 == empty) {
          value0 = new app.dialogs.ClickAction(1, f); 
          composer.updateRememberedValue(value0); 
        }
        Function0<Unit> onClick = (Function0<Unit>)value0;
        
        boolean changed1 = composer.changedInstance(f);
        Object value1 = composer.rememberedValue();
        if (changed1 || value1 == empty) {
          value1 = new com.jalromex.sleepstories.data.onboarding.OnboardingAction(1, f); 
          composer.updateRememberedValue(value1); 
        }
        Function0<Unit> onOnboarding = (Function0<Unit>)value1;

        boolean changed2 = composer.changedInstance(f);
        Object value2 = composer.rememberedValue();
        if (changed2 || value2 == empty) {
          value2 = new ToggleLambda(1, f); 
          composer.updateRememberedValue(value2); 
        }
        Function0<Unit> onToggle = (Function0<Unit>)value2; 

        boolean changed3 = composer.changedInstance(f);
        Object value3 = composer.rememberedValue();
        if (changed3 || value3 == empty) {
          value3 = new NavigationLambda(0, f); 
          composer.updateRememberedValue(value3); 
        }
        Function0<Unit> onNavigate = (Function0<Unit>)value3; 
        
        boolean changed4 = composer.changedInstance(f);
        Object value4 = composer.rememberedValue();
        if (changed4 || value4 == empty) {
          value4 = new com.jalromex.sleepstories.data.profiles.ProfileActionFunction(1, f); 
          composer.updateRememberedValue(value4); 
        }
        Function0<Unit> onProfileAction = (Function0<Unit>)value4; 

        boolean changed5 = composer.changedInstance(f);
        Object value5 = composer.rememberedValue();
        if (changed5 || value5 == empty) {
          value5 = new app.download.PlayerRunnable(1, f); 
          composer.updateRememberedValue(value5); 
        }

        // The cached callbacks are passed in the order they were remembered; the last one is
        // value5, cast here.
        AccountSettingsScreenKt.AccountSettingsScreen(null, onClick, onOnboarding, onToggle, onNavigate, onProfileAction, (Function0<Unit>)value5, composer, 0, 1);

      } else {
        composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;

    default:

      return Unit.INSTANCE; 

    }

  }

}
