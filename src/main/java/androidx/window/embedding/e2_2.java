package androidx.window.embedding;

import draggable.DraggableState;

import kotlin.Unit;

import lazylayout.ItemProvider;

import runtime.MutableBooleanState;
import runtime.MutableState;

/**
 * Supplier keyed by a. b must match the cast made by the selected branch.
 */
public final class e2_2 implements functions.Function0 {
    public final int a;
    public final Object b;

    public e2_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.b((SafeActivityEmbeddingComponentProvider) this.b);
            case 1:
                return ((DraggableState) this.b).getAnchors();
            case 2:
                // The state holds a factory that is called on every invoke, so each call may yield
                // a different ItemProvider.
                return (ItemProvider) ((kotlin.jvm.functions.Function0) ((MutableState) this.b).getValue()).invoke();
            default:
                ((MutableBooleanState) this.b).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
