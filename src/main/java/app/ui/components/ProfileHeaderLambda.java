/*
 * Restart lambda that re-invokes ProfileConfirmDialog with the captured edit flag, profile, the
 * two callbacks and the flag word saved at construction.
 */
package app.ui.components;

import com.jalromex.sleepstories.data.model.profiles.BaseProfile;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProfileHeaderLambda implements Function2 {
   public final boolean isEditable;
   public final BaseProfile profile;
   public final Function0 onEdit;
   public final Function0 onDelete;
   public final int changedBits;

   public ProfileHeaderLambda(boolean isEditable, BaseProfile profile, Function0 onEdit, Function0 onDelete, int changedBits) {
      this.isEditable = isEditable;
      this.profile = profile;
      this.onEdit = onEdit;
      this.onDelete = onDelete;
      this.changedBits = changedBits;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      // The incoming flag argument is read only to cast it; the saved changedBits are passed with
      // bit 1 set so the call runs instead of skipping, e.g. saved 4 becomes
      // updateChangedFlags(5).
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
      ProfileDialogKt.ProfileConfirmDialog(this.isEditable, this.profile, this.onEdit, this.onDelete,
              composer, changed);
      return Unit.INSTANCE;
   }
}
