/*
 * Lazily builds annotation argument maps for a Function0 caller. kind selects the branch, and
 * target is cast to suit that branch. Kind 0 builds a one-entry map under
 * AnnotationArgumentNames.VALUE from the held descriptor's constant. Any other kind builds from a
 * ResponseEnvelope's content.
 */
package app.reflect;

import java.util.Map;

import app.types.annotations.AnnotationDescriptor;

import app.collections.readonly.EmptyMap;
import app.collections.readonly.MapBuilder;

import app.envelopes.ResponseEnvelope;

import kotlin.jvm.functions.Function0;

import app.guards.CollectionIndexGuard;

import app.mapping.ArgumentMapper;

import app.properties.PropertySymbol;

import app.symbols.Symbol;
import app.symbols.ValueSymbol;

import kotlin.TuplesKt;

public final class AnnotationValueProvider implements Function0 {
 public final int kind;
 public final Object target;

 public AnnotationValueProvider(int kind, Object target) {
   this.kind = kind;
   this.target = target;
 }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: {
        Symbol descriptor = ((DescriptorHolder) target).descriptor;
        Map map = null;
        AnnotationDescriptor newValue;
        // A property takes its constant from its getter, and any other ValueSymbol goes through
        // CollectionIndexGuard.extract. Any other symbol yields no value.
        if (descriptor instanceof PropertySymbol) {
          Object factory = ConstantValueFactory.INSTANCE;
          PropertySymbol propertyDescriptor = (PropertySymbol) descriptor;
          newValue = ConstantValueFactory.create(propertyDescriptor.getGetter());
        } else if (descriptor instanceof ValueSymbol) {
          Object factory = ConstantValueFactory.INSTANCE;
          newValue = ConstantValueFactory.create(CollectionIndexGuard.extract(descriptor));
        } else {
          newValue = null;
        }

        if (newValue != null) {
          map = MapBuilder.of(TuplesKt.to(AnnotationArgumentNames.VALUE, newValue));
        }
        // When there is no value, EmptyMap.INSTANCE is returned, so kind 0 never returns null.
        return map == null ? EmptyMap.INSTANCE : map;
      }
      default: {
        ResponseEnvelope response = (ResponseEnvelope) target;
        return ArgumentMapper.Builder.build(response.content);
      }
    }

  }
}
