package app.codec

import media.Level

public class IntWrapper(
  @JvmField public val variant: Int
) : (Any?) -> Any? {
  /**
   * Variant 0 wraps the Int as a Level. Any other variant returns 0.
   */
  override fun invoke(input: Any?): Any? = when (variant) {
    0 -> (Level(input as Int))
    else -> {
      val value = input as Int
      0
    }
  }
}
