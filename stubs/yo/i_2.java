// Stands for kotlin.coroutines.jvm.internal.SuspendLambda (name left by the obfuscator); project coroutine lambda classes extend it.
package yo;

public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public i_2(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(arity, completion);
    }
}
