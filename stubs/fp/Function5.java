// Stands for kotlin.jvm.functions.Function5 (name given by the decompiler); project lambda classes implement it.
package fp;

public interface Function5<P1, P2, P3, P4, P5, R> extends kotlin.jvm.functions.Function5<P1, P2, P3, P4, P5, R> {
}
