/*
 * A no-argument callback chosen by kind. Kind 0 returns the target's getValue() result, taken as a
 * Number, boxed as a Float; any other kind posts Unit to the account view model's trigger LiveData
 * and returns Unit.
 */
package app.matching;

import app.account.AccountViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MatchingStateLambda implements Function0 {
    public final int kind;
    public final Object target;

    public MatchingStateLambda(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Float.valueOf(((Number) ((ya.n_2) this.target).getValue()).floatValue());
            default:
                androidx.lifecycle.MutableLiveData mutableLiveData = ((AccountViewModel) this.target).trigger;
                Unit unit2 = Unit.INSTANCE;
                // LiveData setValue must be called on the main thread.
                mutableLiveData.setValue(unit2);
                return unit2;
        }
    }
}
