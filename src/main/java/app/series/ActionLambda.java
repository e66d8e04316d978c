package app.series;

import com.jalromex.sleepstories.ui.series.SeriesActivity;

import app.functions.Function0;

import java.util.List;

import kotlin.Unit;

import app.model.SeriesItem;

import app.compose.effects.Disposable;

/**
 * kind selects the action and the type target must have. 0 finishes a SeriesActivity, 1 returns
 * the id of a list's first SeriesItem, and any other kind disposes a Disposable.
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
            case 0:
                int stable = SeriesActivity.$stable;
                ((SeriesActivity) target).finish();
                return Unit.INSTANCE;
            case 1:
                // An empty list throws IndexOutOfBoundsException here.
                return ((SeriesItem) ((List) target).get(0)).getId();
            default:
                ((Disposable) target).dispose();
                return Unit.INSTANCE;
        }
    }
}
