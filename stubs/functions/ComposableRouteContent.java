// Stands for kotlin.jvm.functions.Function4 (name given by the decompiler); project lambda classes implement it.
package functions;

public interface ComposableRouteContent<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
}
