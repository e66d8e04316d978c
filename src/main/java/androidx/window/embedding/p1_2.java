package androidx.window.embedding;

import helpers.ActivityStateHelper;

import kotlin.Unit;

import lazylayout.LayoutState;

import savedstate.StateRecreator;
import savedstate.StateRegistryOwner;

/**
 * Supplier keyed by a. Every branch other than 0 runs for its side effect and returns Unit.
 */
public final class p1_2 implements functions.Function0 {
    public final int a;
    public final Object b;

    public p1_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.l((SafeActivityEmbeddingComponentProvider) this.b);
            case 1:
                ((kotlin.jvm.functions.Function0) this.b).invoke();
                return Unit.INSTANCE;
            case 2:
                LayoutState.Handle handle = ((LayoutState) this.b).handle;
                // Release runs only when a handle is present. A null handle is skipped.
                if (handle != null) {
                    ActivityStateHelper.release(handle);
                }
                return Unit.INSTANCE;
            default:
                StateRegistryOwner owner = (StateRegistryOwner) this.b;
                // Each call adds a new StateRecreator observer, so invoking twice registers two
                // observers.
                owner.getLifecycle().addObserver(new StateRecreator(owner));
                return Unit.INSTANCE;
        }
    }
}
