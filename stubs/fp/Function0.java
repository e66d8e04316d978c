// Stands for kotlin.jvm.functions.Function0 (name given by the decompiler); project lambda classes implement it.
package fp;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
