/*
 * Identifies a resource by its type, optional name and category, with equality and hashing built
 * from those same three fields, so two keys that are equal always hash alike.
 */
package app.cache

import app.resource.ResourceCategory
import app.resource.ResourceType

/** Key made of a type, an optional name and a category. */
class ResourceKey(
    val type: ResourceType,
    val name: String?,
    val category: ResourceCategory,
) : ResourceKeyBase() {
    /**
     * Category is matched by reference (===), while type and name use equals; a null name equals
     * only another null name.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
            (other is ResourceKey &&
                this.type == other.type &&
                this.name == other.name &&
                this.category === other.category)

    override fun hashCode(): Int {
        val nameHash = name?.hashCode() ?: 0
        return ((((type.hashCode()) * 31) + nameHash) * 31) + category.hashCode()
    }
}
