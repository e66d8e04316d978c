// Stands for kotlin.jvm.functions.Function3 (name left by the obfuscator); project lambda classes implement it.
package fp;

public interface q_2<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
