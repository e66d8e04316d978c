// Stands for kotlinx.coroutines.Dispatchers (kotlinx-coroutines) where the obfuscator kept its IO dispatcher:
// b = Dispatchers.IO.
package ns;

public final class b_2 {
    public static final kotlinx.coroutines.CoroutineDispatcher b = kotlinx.coroutines.Dispatchers.getIO();

    private b_2() {
    }
}
