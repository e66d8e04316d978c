// Stands for kotlin.jvm.functions.Function1 under the invented name app.functions.Function1; project lambda classes
// implement it.
package app.functions;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
