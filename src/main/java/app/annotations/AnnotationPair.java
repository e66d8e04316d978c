/*
 * Pairs an annotation with a set of values, kept as type S by an unchecked cast.
 */
package app.annotations;

import java.lang.annotation.Annotation;
import java.util.Set;

public final class AnnotationPair<F, S> {
  public final Annotation annotation;

  public final S values;
  public AnnotationPair(Annotation annotation, Set values) {
    this.annotation = annotation;
    this.values = (S) values;
  }
}
