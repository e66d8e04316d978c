// Stands for kotlin.coroutines.jvm.internal.SuspendLambda; the project's coroutine lambda classes extend it.
package yo;

import kotlin.coroutines.Continuation;

public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public i_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public i_2(int arity) {
        super(arity);
    }
}
