/*
 * Decodes a JSON object with a given serializer through a tree decoder that is told which key is
 * the class discriminator, and it also supplies a flag value.
 */
package app.util3

import com.google.android.gms.internal.measurement.ce_2
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.internal.JsonTreeDecoder

object PolymorphicDecoder : FlagSupplier {
   fun <T> Json.decodePolymorphic(
      discriminator: String,
      element: JsonObject,
      strategy: DeserializationStrategy<T>
   ): T {
      val decoder = JsonTreeDecoder(this, element, discriminator, strategy.descriptor)
      return decoder.decodeSerializableValue(strategy)
   }

   /**
    * Returns the value read from the supplier at ce_2.b.
    */
   override fun get(): Any? {
      val flags = FlagRegistry.flags
      return ce_2.b.get().e()
   }
}
