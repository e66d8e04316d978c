package app.tiles;

import app.ui.d5_2;

import kotlin.Unit;

public final class CoroutineLaunchLambda implements fp.a_2 {
    public final es.e0_2 onSave;
    public final d5_2 onClear;
    public final f1.b2_2 onRefresh;
    public final f1.b2_2 repository;
    public final f1.b2_2 scope;

    public CoroutineLaunchLambda(es.e0_2 onSave, d5_2 onClear, f1.b2_2 onRefresh, f1.b2_2 repository,
            f1.b2_2 scope) {
        this.onSave = onSave;
        this.onClear = onClear;
        this.onRefresh = onRefresh;
        this.repository = repository;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        CrossPromoDismissCoroutine coroutine = new CrossPromoDismissCoroutine(this.onClear, null, this.onRefresh,
                this.repository, this.scope, null);
        es.e_2.b(this.onSave, null, null, coroutine, 3);
        return Unit.INSTANCE;
    }
}
