/*
 * Compose content lambda whose type field picks what it draws. Type 0 draws the profile icon
 * picker from a CacheSourceEmitter and a Context, and any other type draws the cast button from a
 * CastConnectionState and a click callback. first and second are cast again on each invoke, so
 * values that do not match the type throw ClassCastException at draw time rather than at
 * construction.
 */
package app.settings;

import android.content.Context;

import app.player.ui.CastButtonKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.player.CastConnectionState;
import androidx.compose.runtime.Composer;

public final class ComposableContentLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final int type;

    /**
     * flags is accepted but not stored; invoke reads only type, first and second.
     */
    public ComposableContentLambda(int flags, int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Type 0 shows the icon picker and any other value renders the cast button. Both pass
        // RecomposeScopeImplKt.updateChangedFlags(1) regardless of p2.
        switch (this.type) {
            case 0: {
                CacheSourceEmitter iconUpdates = (CacheSourceEmitter) this.first;
                Context context = (Context) this.second;
                // p1 must be the Composer in use; p2 only has to be an Integer, since any other
                // type fails the cast, and its value is never used.
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ProfileIconComposables.SelectProfileIconScreen(iconUpdates, context, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                CastConnectionState state = (CastConnectionState) this.first;
                Function0 onClick = (Function0) this.second;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                CastButtonKt.CastButton(state, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
