// Stands for kotlin.jvm.functions.Function4 (name left by the obfuscator); project lambda classes implement it.
package fp;

public interface r_2<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
}
