package app.download;

import app.ui.compose.MainComposables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Draws the theme background around the held content (kind 1; the mini player's content lambda,
 * once kind 0, is written in MiniPlayerComponent itself).
 */
public final class MiniPlayerAction implements Function2 {
    public final int kind;
    public final Object target;

    public MiniPlayerAction(ComposableLambda content, int i) {
        this.kind = 1;
        this.target = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The constructor used sets kind, and target must match it or the cast fails.
        switch (this.kind) {
            default:
                ComposableLambda content = (ComposableLambda) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                MainComposables.renderThemeBackground(content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
