// Stands for kotlinx.coroutines.Dispatchers (kotlinx-coroutines) under the obfuscated name u0_2: a = Dispatchers.Default.
package es;

public final class u0_2 {
    public static final kotlinx.coroutines.CoroutineDispatcher a = kotlinx.coroutines.Dispatchers.getDefault();

    private u0_2() {
    }
}
