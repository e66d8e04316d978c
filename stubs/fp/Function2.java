// Stands for kotlin.jvm.functions.Function2 (name given by the decompiler); project lambda classes implement it.
package fp;

public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
