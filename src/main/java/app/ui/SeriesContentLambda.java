/*
 * Hosts the series screen for one SeriesActivity as a composable Function2. It reads seriesId and
 * fromAction from the activity's intent extras and builds four callbacks bound to the activity.
 * Each callback is cached in the composer's remembered slots, and all of them are passed to
 * SeriesScreenKt.SeriesScreen. When shouldExecute returns false, it calls skipToGroupEnd instead
 * and reads nothing.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.navroutes.MultiActionCallback;
import app.search.ui.ActionHandler;
import app.series.ActionLambda;
import app.series.ui.SeriesScreenKt;

import com.jalromex.sleepstories.analytics.Action;
import com.jalromex.sleepstories.ui.series.SeriesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Renders the series screen of a SeriesActivity (variant 1). The library's bottom-sheet drag
 * handle lambda (variant 0) that the shrinker merged into this class is taken out.
 */
public final class SeriesContentLambda implements Function2 {
    // 1: renders the series screen of an activity
    public final int variant;
    /**
     * The SeriesActivity given to the only constructor; invoke casts it back, so any other type
     * would fail there.
     */
    public final Object target;

    public SeriesContentLambda(SeriesActivity seriesActivity) {
        variant = 1;
        target = seriesActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The only constructor sets variant to 1 and the switch has only a default branch, so this
        // path runs whatever variant holds.
        switch (variant) {
            default:
                Activity activity = (SeriesActivity) target;
                Composer composer2 = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                int stability = SeriesActivity.$stable;
                // The first argument is false only when the low two bits of flags equal 2: flags 6
                // gives 6 & 3 = 2 and so false, while flags 0 gives true; flags & 1 is passed as
                // the second argument.
                if (composer2.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Bundle extras = activity.getIntent().getExtras();
                    String seriesId;
                    // Missing extras leave seriesId null, and Bundle.getString also returns null
                    // for a missing key, so null reaches SeriesScreen either way; fromAction
                    // follows the same rule.
                    if (extras != null) {
                        seriesId = extras.getString("seriesId");
                    } else {
                        seriesId = null;
                    }
                    Bundle extras2 = activity.getIntent().getExtras();
                    Action fromAction;
                    if (extras2 != null) {
                        fromAction = (Action) extras2.getParcelable("fromAction");
                    } else {
                        fromAction = null;
                    }
                    // Each callback is rebuilt only when changedInstance reports a different
                    // activity or the slot still holds the Empty marker, so recompositions with
                    // the same activity reuse the cached lambda. The four rememberedValue reads
                    // consume slots in order, so adding, removing or reordering these blocks
                    // shifts which cached value each read returns.
                    boolean changed = composer2.changedInstance(activity);
                    Object rememberedClose = composer2.rememberedValue();
                    Object emptyMarker = Composer.Companion.getEmpty();
                    if (changed || rememberedClose == emptyMarker) {
                        rememberedClose = new androidx.lifecycle.n0_2(1, activity);
                        composer2.updateRememberedValue(rememberedClose);
                    }
                    Function0 onClose = (Function0) rememberedClose;
                    boolean changed2 = composer2.changedInstance(activity);
                    Object rememberedAction = composer2.rememberedValue();
                    if (changed2 || rememberedAction == emptyMarker) {
                        rememberedAction = new ActionLambda(0, activity);
                        composer2.updateRememberedValue(rememberedAction);
                    }
                    Function0 onAction = (Function0) rememberedAction;
                    boolean changed3 = composer2.changedInstance(activity);
                    Object rememberedHandler = composer2.rememberedValue();
                    if (changed3 || rememberedHandler == emptyMarker) {
                        rememberedHandler = new ActionHandler(1, activity);
                        composer2.updateRememberedValue(rememberedHandler);
                    }
                    Function1 onItem = (Function1) rememberedHandler;
                    boolean changed4 = composer2.changedInstance(activity);
                    Object rememberedCallback = composer2.rememberedValue();
                    if (changed4 || rememberedCallback == emptyMarker) {
                        rememberedCallback = new MultiActionCallback(1, activity);
                        composer2.updateRememberedValue(rememberedCallback);
                    }
                    SeriesScreenKt.SeriesScreen(null, seriesId, fromAction, onClose, onAction, onItem, (Function1) rememberedCallback, composer2, 0, 1);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
