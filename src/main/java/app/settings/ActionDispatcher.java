package app.settings;

import java.util.List;

import app.home.HomeActionLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;



/**
 * One Function0 serves several call sites. `type` picks the branch and `target` is cast to what
 * that branch expects, so a mismatched pair throws ClassCastException. The library lambdas the
 * shrinker merged into this class as types 1 (an OkHttp handshake list) and 2 (a Compose
 * foundation node delegate) are taken out.
 */
public final class ActionDispatcher implements Function0<Object> {
    public final int type;
    public final Object target;

    public ActionDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ((SettingsViewModel) this.target).appSettingsEvent.i(Unit.INSTANCE);
                return Unit.INSTANCE;
            // Any type other than 0 treats target as a Function0 and runs it.
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
