/*
 * Data class that holds one verbatim string as a TtsAnnotation subtype.
 */
package app.codec

public data class VerbatimTtsAnnotation(
  public val verbatim: String
) : TtsAnnotation()
