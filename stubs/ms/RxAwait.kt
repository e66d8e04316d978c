// Stands for kotlinx.coroutines.rx3 await (RxAwaitKt.await on a SingleSource) under the obfuscated
// name ms.a.
package ms

import io.reactivex.rxjava3.core.SingleSource
import kotlinx.coroutines.rx3.await

suspend fun <T : Any> SingleSource<T>.a(): T = await()
