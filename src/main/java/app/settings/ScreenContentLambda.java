/*
 * Compose lambda holding four captured values whose meaning depends on type. Type 0 draws
 * SettingsContentKt.SettingsRow from a modifier, a SettingsRowData, a BedtimeReminder and a
 * PlaySleepTimerUpdate. Any other type draws the set-new-password content from its view data, a
 * header lambda and back and next callbacks. The values are cast on each invoke, so a mismatch
 * with type throws ClassCastException at draw time.
 */
package app.settings;

import com.jalromex.sleepstories.data.bedtimereminders.BedtimeReminder;
import com.jalromex.sleepstories.domain.playtimer.PlaySleepTimerUpdate;
import com.jalromex.sleepstories.ui.account.setnewpassword.SetNewPasswordViewData;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import passwordsetup.SetNewPasswordScreenKtKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ScreenContentLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int type;

    /**
     * flags is dropped; unlike ComposableContentLambda, flags and type come last here, so
     * arguments swapped between the two classes would still compile.
     */
    public ScreenContentLambda(Object first, Object second, Object third, Object fourth, int flags, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.type) {
            case 0: {
                Modifier modifier = (Modifier) this.first;
                SettingsRowData row = (SettingsRowData) this.second;
                BedtimeReminder bedtimeReminder = (BedtimeReminder) this.third;
                PlaySleepTimerUpdate timerUpdate = (PlaySleepTimerUpdate) this.fourth;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The trailing 0 goes to SettingsRow's last parameter, and the changed value is
                // updateChangedFlags(1) whatever p2 holds.
                SettingsContentKt.SettingsRow(modifier, row, bedtimeReminder, timerUpdate, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            }
            default: {
                SetNewPasswordViewData viewData = (SetNewPasswordViewData) this.first;
                Function2 headerContent = (Function2) this.second;
                Function0 onBack = (Function0) this.third;
                Function0 onNext = (Function0) this.fourth;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                SetNewPasswordScreenKtKt.SetNewPasswordContent(viewData, headerContent, onBack, onNext, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
