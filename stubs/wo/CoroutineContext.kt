// Stands for kotlin.coroutines under obfuscated names: f_2 = CoroutineContext, a_2 = AbstractCoroutineContextElement,
// d_2 = Continuation (Kotlin callers).
package wo

typealias d_2<T> = kotlin.coroutines.Continuation<T>
