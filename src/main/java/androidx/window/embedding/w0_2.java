/*
 * Zero-argument action that delegates to SafeActivityEmbeddingComponentProvider.Z for kind 0 or,
 * for any other kind, refreshes a DelegateHolder from a keyed lookup and returns Unit.
 */
package androidx.window.embedding;

import kotlin.Unit;

import u2.DelegateLookup;

import y.DelegateHolder;
import y.DelegateKey;
import y.DelegateValue;

import kotlin.jvm.functions.Function0;

public final class w0_2
implements Function0 {
    public final int a;
    public final Object b;

    public w0_2(int n, Object object) {
        this.a = n;
        this.b = object;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            default: {
                DelegateHolder delegateHolder = (DelegateHolder)this.b;
                DelegateValue delegateValue = (DelegateValue)DelegateLookup.lookup(delegateHolder, DelegateKey.KEY);
                delegateHolder.delegateValue = delegateValue;
                // A null lookup result sets both fields to null, so resolvedValue does not keep a
                // value resolved from an earlier delegate.
                delegateHolder.resolvedValue = delegateValue != null ? delegateValue.resolve() : null;
                return Unit.INSTANCE;
            }
            case 0: 
        }
        return SafeActivityEmbeddingComponentProvider.Z((SafeActivityEmbeddingComponentProvider)this.b);
    }
}
