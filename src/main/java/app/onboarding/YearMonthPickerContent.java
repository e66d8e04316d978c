/*
 * Compose restart lambda that redraws AvatarAndAgeScreenKt.AvatarAndAgeScreen with the twelve
 * values it captured, plus the caller's two flag words, using the composer it receives. The values
 * go back in constructor order. No callback is invoked here; each is only handed on, so the screen
 * gets the same instances on each replay.
 */
package app.onboarding;

import com.jalromex.sleepstories.data.model.AvatarAndAgeSelectionScreenConfig;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.time.YearMonth;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class YearMonthPickerContent implements Function2 {
    /**
     * Modifier passed first.
     */
    public final Modifier modifier;
    /**
     * YearMonth passed second, as captured.
     */
    public final YearMonth initialMonth;
    public final NameAndAgeSettings state;
    public final AvatarAndAgeSelectionScreenConfig screenConfig;
    /**
     * onSelected takes one argument and is passed fifth.
     */
    public final Function1 onSelected;
    public final String title;
    public final boolean enabled;
    /**
     * Plain int passed between enabled and showHeader.
     */
    public final int changedFlags;
    public final boolean showHeader;
    /**
     * onConfirm and onDismiss take no argument; footer takes one.
     */
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function1 footer;
    /**
     * Changed bits of the original AvatarAndAgeScreen call.
     */
    public final int changedFlags2;
    /**
     * Second flag word of the original call, passed after changedFlags2.
     */
    public final int defaultFlags;

    public YearMonthPickerContent(Modifier modifier, YearMonth yearMonth, NameAndAgeSettings nameAndAgeSettings, AvatarAndAgeSelectionScreenConfig avatarAndAgeSelectionScreenConfig, Function1 onSelected, String str, boolean enabled, int changedFlags, boolean showHeader, Function0 onConfirm, Function0 onDismiss, Function1 footer, int changedFlags2, int defaultFlags) {
        this.modifier = modifier;
        this.initialMonth = yearMonth;
        this.state = nameAndAgeSettings;
        this.screenConfig = avatarAndAgeSelectionScreenConfig;
        this.onSelected = onSelected;
        this.title = str;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.showHeader = showHeader;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.footer = footer;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The integer argument is unboxed and ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changedFlags goes through as a plain argument. changedFlags2 gets its lowest bit set
        // before RecomposeScopeImplKt.updateChangedFlags (4 becomes 5), and defaultFlags passes through RecomposeScopeImplKt.updateChangedFlags without that bit.
        AvatarAndAgeScreenKt.AvatarAndAgeScreen(this.modifier, this.initialMonth, this.state, this.screenConfig, this.onSelected, this.title, this.enabled, this.changedFlags, this.showHeader, this.onConfirm, this.onDismiss, this.footer, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2 | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags));
        return Unit.INSTANCE;
    }
}
