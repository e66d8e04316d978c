package app.series;

import com.jalromex.sleepstories.ui.series.SeriesActivity;

import kotlin.jvm.functions.Function0;

import java.util.List;

import kotlin.Unit;


/**
 * Finishes the SeriesActivity in target (kind 0). The library lambdas the shrinker merged into this
 * class as kinds 1 (id of a list's first item) and 2 (dispose of an effect) are taken out.
 */
public final class ActionLambda implements Function0 {
    public final int kind;

    public final Object target;

    public ActionLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            default:
                int stable = SeriesActivity.$stable;
                ((SeriesActivity) target).finish();
                return Unit.INSTANCE;
        }
    }
}
