package app.player.ui;

import app.download.DownloadButtonView.DownloadButtonData;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class PlayerContentAdapter implements Function2 {
    public final Modifier modifier;
    public final DownloadButtonData origin;
    public final Function0 onClick;
    public final int flags;

    public PlayerContentAdapter(Modifier modifier, DownloadButtonData origin, Function0 onClick, int flags) {
        this.modifier = modifier;
        this.origin = origin;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The passed Integer is unboxed but unused, so a null second argument throws; the stored
        // flags, with bit 0 forced on, go to RecomposeScopeImplKt.updateChangedFlags instead.
        DownloadButtonKtKt.DownloadButton(modifier, origin, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
