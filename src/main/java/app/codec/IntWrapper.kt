package app.codec

import androidx.compose.ui.text.style.Hyphens

public class IntWrapper(
  @JvmField public val variant: Int
) : (Any?) -> Any? {
  /**
   * Variant 0 wraps the Int as a Hyphens. Any other variant returns 0.
   */
  override fun invoke(input: Any?): Any? = when (variant) {
    0 -> (Hyphens(input as Int))
    else -> {
      val value = input as Int
      0
    }
  }
}
