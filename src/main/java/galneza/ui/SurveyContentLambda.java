/*
 * Captures the four values GalneZaRoute needs so that the composer can call it again; each invoke
 * passes them unchanged, together with the composer it is given, and returns Unit.
 */
package galneza.ui;

import androidx.lifecycle.LifecycleOwner;

import app.galneza.GalneZaViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Deferred call that reruns GalneZaRoute with the captured navigation callbacks, lifecycle
 * owner and view model.
 */
public final class SurveyContentLambda implements Function2 {
    public final Function0 onBack;
    public final Function1 onNavigate;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Typed GalneZaViewModel and passed as GalneZaRoute's fourth value argument.
     */
    public final GalneZaViewModel tracker;

    /**
     * The references are stored as given; nothing runs until invoke.
     */
    public SurveyContentLambda(final Function0 onBack, final Function1 onNavigate, final LifecycleOwner lifecycleOwner, final GalneZaViewModel tracker, final int changed) {
        this.onBack = onBack;
        this.onNavigate = onNavigate;
        this.lifecycleOwner = lifecycleOwner;
        this.tracker = tracker;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        // The flag argument is always RecomposeScopeImplKt.updateChangedFlags(1), whatever changedArg holds.
        GalneZaLayoutKt.GalneZaRoute(this.onBack, this.onNavigate, this.lifecycleOwner, this.tracker, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
