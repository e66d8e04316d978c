// Stands for kotlin.jvm.functions.Function1 (name left by the obfuscator); project lambda classes implement it.
package fp;

public interface l<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
