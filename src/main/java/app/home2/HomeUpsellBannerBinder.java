/*
 * Captures the arguments of an UpsellBanner composable call so Compose can rerun it as a function
 * of a Composer and change flags. Each invoke casts the Composer and calls UpsellBanner again with
 * the captured modifier, settings, banner and dismiss handler.
 */
package app.home2;

import app.home.HomeSettings;

import com.jalromex.sleepstories.domain.home.HomeUpsellBanner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class HomeUpsellBannerBinder implements Function2 {
    public final Modifier $modifier;
    public final HomeSettings $settings;
    public final HomeUpsellBanner $banner;
    public final Function1 $onDismiss;

    public HomeUpsellBannerBinder(Modifier modifier, HomeSettings settings, HomeUpsellBanner banner, Function1 onDismiss, int i) {
        this.$modifier = modifier;
        this.$settings = settings;
        this.$banner = banner;
        this.$onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags passed on come from updateChangedFlags(1), not from the incoming changed
        // argument, which is only unboxed.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        UpsellBannerKt.UpsellBanner(this.$modifier, this.$settings, this.$banner, this.$onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
