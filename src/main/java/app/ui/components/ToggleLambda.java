/*
 * No-argument callback whose action is picked by kind: 1 opens EditProfileActivity from the
 * payload fragment, 0 flips a boolean MutableState, and any other kind runs the payload as a
 * Function0.
 */
package app.ui.components;

import android.content.Intent;

import com.jalromex.sleepstories.ui.settings.editprofile.EditProfileActivity;
import com.jalromex.sleepstories.ui.settings.subsettings.AccountSettingsFragment;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ToggleLambda implements Function0 {
  public final int kind;

  public final Object payload;

  public ToggleLambda(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final Object invoke() {
    // Both cases return on their own, so only kinds other than 0 and 1 reach the payload call
    // after the switch.
    switch (this.kind) {
      case 1: {
        androidx.fragment.app.Fragment fragment = (AccountSettingsFragment) this.payload;
        Intent intent = new Intent(fragment.requireContext(), EditProfileActivity.class);
        fragment.startActivity(intent, null);
        return Unit.INSTANCE;
      }
      case 0: {
        final MutableState state = (MutableState) this.payload;
        // A null state value fails unboxing with NullPointerException; true becomes false and
        // false becomes true.
        state.setValue(!(Boolean) state.getValue());
        return Unit.INSTANCE;
      }
    }

    ((kotlin.jvm.functions.Function0) payload).invoke();
    return Unit.INSTANCE;
  }
}
