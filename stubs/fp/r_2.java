// Stands for kotlin.jvm.functions.Function4 under its obfuscated name; the obfuscated code names the
// invoke method i, so invoke hands on to i. Project lambda classes implement it.
package fp;

public interface r_2<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
    R i(P1 p1, P2 p2, P3 p3, P4 p4);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4) {
        return i(p1, p2, p3, p4);
    }
}
