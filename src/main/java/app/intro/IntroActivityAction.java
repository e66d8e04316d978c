/*
 * Wraps two unrelated no-argument actions in one Function0 and picks one from the mode given at
 * construction. The shared target is cast to whatever type that branch needs. Mode 0 starts the
 * lazily created logger of an IntroActivity, and any other mode builds an object from a
 * PlayerActivity and calls show() on it.
 */
package app.intro;

import com.jalromex.sleepstories.ui.intro.IntroActivity;
import com.jalromex.sleepstories.ui.playback.playernew.PlayerActivity;

import app.player.AppLogger;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Unit;


/**
 * Parameterless action chosen by mode.
 */
public final class IntroActivityAction implements Function0 {
    // Selects which of the bundled actions runs.
    public final int mode;
    /**
     * Its runtime type must match the mode: an IntroActivity for 0, a PlayerActivity for anything
     * else. Otherwise the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public IntroActivityAction(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                {
                    IntroActivity activity = (IntroActivity) target;
                    // The same Lazy is read twice, and attach runs before start, so the logger has
                    // its target before it starts.
                    Lazy lazy = activity.appLogger;
                    ((AppLogger) lazy.getValue()).attach(activity.loggingTarget);
                    ((AppLogger) lazy.getValue()).start();
                    return Unit.INSTANCE;
                }
            default:
                {
                    PlayerActivity activity = (PlayerActivity) target;
                    // Every mode except 0 lands here, so a typo in the mode silently shows this
                    // instead.
                    new androidx.mediarouter.app.g_2(activity).show();
                    return Unit.INSTANCE;
                }
        }
    }
}
