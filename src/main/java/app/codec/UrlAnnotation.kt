/*
 * Data class that implements Annotation with one url string and is deprecated without a message.
 */
package app.codec

import markup.Annotation

@Deprecated("")
public data class UrlAnnotation(
  public val url: String
) : Annotation
