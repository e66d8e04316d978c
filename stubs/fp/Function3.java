// Stands for kotlin.jvm.functions.Function3 (name given by the decompiler); project lambda classes implement it.
package fp;

public interface Function3<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
