/*
 * Rebuilds a typed route object from a SavedStateHandle. The route's serializer lists its
 * navigation arguments, their names are mapped to their types, and a NavTypeArgDecoder reads each
 * value from the handle by name while the serializer deserializes.
 */
package app.util3

import androidx.lifecycle.SavedStateHandle
import com.google.android.gms.internal.measurement.kc_2
import com.google.android.gms.internal.measurement.mc_2
import kotlin.reflect.KClass
import kotlinx.serialization.serializer
import navigation.NavTypeArgDecoder
import navigation.generateNavArguments

object RouteDeserializer : FlagSupplier {
   fun <T : Any> decodeRoute(
      savedStateHandle: SavedStateHandle,
      route: KClass<T>,
   ): T {
      val typeMap = LinkedHashMap<String, Any?>()
      val serializer = route.serializer()
      // Maps each navigation argument name to its argument type.
      for (argument in serializer.generateNavArguments(emptyMap())) {
         typeMap[argument.name] = argument.argument.type
      }
      val decoder = NavTypeArgDecoder(savedStateHandle, typeMap)
      return serializer.deserialize(decoder)
   }

   override fun get(): Any? {
      val flags = FlagRegistry.flags
      // Throws ClassCastException if that object is not an mc_2.
      return (kc_2.b.a.a as mc_2).zza()
   }
}
