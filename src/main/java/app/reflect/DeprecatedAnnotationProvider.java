/*
 * Lazily builds a one-entry argument map that sends AnnotationArgumentNames.MESSAGE to a
 * DeprecatedValue reading "Deprecated in Java". Callers share the singleton INSTANCE.
 */
package app.reflect;

import app.types.annotations.DeprecatedValue;

import app.collections.readonly.MapBuilder;

import kotlin.jvm.functions.Function0;

import kotlin.TuplesKt;

public final class DeprecatedAnnotationProvider implements Function0 {
    public static final DeprecatedAnnotationProvider INSTANCE = new DeprecatedAnnotationProvider();

    @Override
    public final Object invoke() {
        return MapBuilder.of(TuplesKt.to(AnnotationArgumentNames.MESSAGE,
                new DeprecatedValue("Deprecated in Java")));
    }
}
