// Adapter: serial.Codec stands for the androidx.compose.runtime.saveable.Saver that
// Saver(save, restore) builds (compose runtime-saveable); the caller reads its restore function
// as `decode` and the save function is kept as `encode`.
package serial

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

class Codec(
    val encode: (SaverScope, Any?) -> Any?,
    val decode: (Any) -> Any?,
) : Saver<Any?, Any> {
    override fun SaverScope.save(value: Any?): Any? = encode(this, value)

    override fun restore(value: Any): Any? = decode(value)
}
