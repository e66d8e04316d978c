// Stands for kotlin.coroutines.jvm.internal.ContinuationImpl; the project's continuation classes extend it.
package yo;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}
