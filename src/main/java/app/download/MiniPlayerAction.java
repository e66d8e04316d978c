package app.download;

import com.jalromex.sleepstories.ui.playback.shared.MiniPlayerComponent;

import app.ui.compose.MainComposables;

import f1.j3_2;
import androidx.compose.runtime.Composer;

import fp.p_2;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Two-armed function: kind 0 forwards to the mini player's content lambda, kind 1 draws the theme
 * background around the held content.
 */
public final class MiniPlayerAction implements p_2 {
    public final int kind;
    public final Object target;

    public MiniPlayerAction(MiniPlayerComponent miniPlayerComponent) {
        this.kind = 0;
        this.target = miniPlayerComponent;
    }

    public MiniPlayerAction(ComposableLambda content, int i) {
        this.kind = 1;
        this.target = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The constructor used sets kind, and target must match it or the cast fails.
        switch (this.kind) {
            case 0:
                return MiniPlayerComponent.playerContent$lambda$1((MiniPlayerComponent) this.target, (Composer) obj, (Integer) obj2);
            default:
                ComposableLambda content = (ComposableLambda) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                MainComposables.renderThemeBackground(content, composer, j3_2.a(7));
                return Unit.INSTANCE;
        }
    }
}
