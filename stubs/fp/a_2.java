// Stands for kotlin.jvm.functions.Function0 (name left by the obfuscator); project lambda classes implement it.
package fp;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
