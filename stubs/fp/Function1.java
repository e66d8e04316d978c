// Stands for kotlin.jvm.functions.Function1 (name given by the decompiler); project lambda classes implement it.
package fp;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
