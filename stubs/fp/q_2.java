// Stands for kotlin.jvm.functions.Function3 under its obfuscated name; the obfuscated code names the
// invoke method d, so invoke hands on to d. Project lambda classes implement it.
package fp;

public interface q_2<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
    R d(P1 p1, P2 p2, P3 p3);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3) {
        return d(p1, p2, p3);
    }
}
