// Stands for kotlin.jvm.functions.Function0 under the invented name app.functions.Function0; project lambda classes
// implement it.
package app.functions;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
