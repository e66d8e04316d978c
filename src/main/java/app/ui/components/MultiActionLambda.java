/*
 * Compose content lambda that picks one of three bodies by kind, reading its single payload as the
 * type that body needs. Kind 0 passes the payload string to z0.o6_2.b, kind 1 shows SettingsScreen
 * for the payload fragment, and every other kind shows MascotHeader for a MascotState.
 */
package app.ui.components;

import com.jalromex.sleepstories.ui.settings.SettingsFragment;

import app.forgotpassword2.ForgotPasswordScreenKt;
import forgotpassword.MascotState;
import kotlin.Unit;
import app.settings.SettingsContentKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MultiActionLambda implements Function2 {
  // Selects which composable content this lambda renders.
  public final int kind;

  public final Object payload;

  public MultiActionLambda(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  /**
   * Always selects kind 2, the mascot body.
   */
  public MultiActionLambda(MascotState payload, int flags) {
    this.kind = 2;
    this.payload = payload;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (this.kind) {
      case 0: {
        String text = (String) this.payload;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();

        // Runs the body unless the two low flag bits equal 2; a flag of 2 lets the composer skip
        // when it can, while 3 always runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          z0.o6_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                  131070);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 1: {
        SettingsFragment fragment = (SettingsFragment) this.payload;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();

        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          SettingsContentKt.SettingsScreen(fragment.g0(), composer, 0);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      default: {
        MascotState mascotState = (MascotState) this.payload;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // This branch ignores the incoming flags and passes flags computed from 1 alone, with no
        // skip check of its own here.
        ForgotPasswordScreenKt.MascotHeader(mascotState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
    }
  }
}
