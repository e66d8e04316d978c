/*
 * Keeps module bindings in a map keyed by type, qualifier and scope, next to observer, handle and
 * item collections. Each instance takes a token from UniqueIds when it is built, and equality and
 * hashing use only that token, so two registries with the same contents are unequal unless their
 * tokens match.
 */
package registry

import factories.ModuleBinding
import factories.ModuleRegistration
import ids.UniqueIds
import naming.TypeNames
import qualifiers.Qualifier

public class Registry(flags: Int) {

    public constructor() : this(0)

    public val token: String = UniqueIds.next()
    public val observers: LinkedHashSet<ModuleRegistration<*>> = LinkedHashSet<ModuleRegistration<*>>()

    public val bindings: LinkedHashMap<String, ModuleBinding<*>> = LinkedHashMap<String, ModuleBinding<*>>()
    public val handles: LinkedHashSet<Qualifier> = LinkedHashSet<Qualifier>()
    public val items: ArrayList<Any?> = ArrayList<Any?>()

    public fun register(binding: ModuleBinding<*>) {
        val definition = binding.definition
        // Key format: "<type name>:<qualifier value or empty>:<scope>"
        val key = "${TypeNames.format(definition.type)}:${definition.qualifier?.value ?: ""}:${definition.scope}"
        // Registering a second binding under the same key replaces the first, and the key keeps
        // its original position in iteration order.
        bindings[key] = binding
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Registry) return false
        return token == other.token
    }

    public override fun hashCode(): Int = token.hashCode()
}
