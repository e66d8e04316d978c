package app.paging

import app.runtime.MutableOffsetState
import kotlin.jvm.internal.PropertyReference0Impl

/**
 * The receiver must be a MutableOffsetState, or get throws ClassCastException.
 */
class ReceiverGetter(
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {
  // reads the current value of the bound state holder
  override fun get(): Any? = (receiver as MutableOffsetState).value
}
