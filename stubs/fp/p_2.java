// Stands for kotlin.jvm.functions.Function2 (name left by the obfuscator); project lambda classes implement it.
package fp;

public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
