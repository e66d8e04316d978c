package com.jalromex.sleepstories.data.model

/**
 * PromoCarouselType represents different types of Carousels,
 * defined by carousel IDs
 */
enum class PromoCarouselType(val id: String) {
    /** list carousel */
    LIST("listCarouselType"),

    /** reviews carousel */
    REVIEWS("reviewsCarouselType"),

    /** image carousel */
    IMAGE("imageCarouselType");

    /**
     * Ids must match exactly, so any other spelling or case gives null. Callers must handle an
     * unknown carousel type.
     */
    companion object {
        /**
         * retrieves specific type enum value based on the ID, or null if none matches
         */
        fun withId(id: String): PromoCarouselType? =
            values().firstOrNull { carouselType -> carouselType.id == id }
    }
}
