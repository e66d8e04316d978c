/*
 * Holds the categories screen's three navigation arguments and parses them from a Bundle.
 * fromBundle checks category first, then screenType, then viewType, and throws on the first
 * required value that is missing or null. equals, hashCode and toString use all three fields, so
 * two instances with equal values compare equal and hash alike.
 */
package com.jalromex.sleepstories.ui.content.categories

import android.os.Bundle
import android.os.Parcelable
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import java.io.Serializable
import androidx.navigation.NavArgs

class CategoriesFragmentArgs(
    val screenType: StoryScreenType,
    val category: String,
    val viewType: String?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoriesFragmentArgs {
            // The class loader is set so that a Parcelable or Serializable value such as
            // StoryScreenType can be read back from the bundle.
            bundle.setClassLoader(CategoriesFragmentArgs::class.java.classLoader)
            val __category : String?
            if (bundle.containsKey("category")) {
                __category = bundle.getString("category")
                if (__category == null) {
                    throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }
            val __screenType : StoryScreenType?
            if (bundle.containsKey("screenType")) {
                // The check is on the class, not on the stored value. A StoryScreenType that
                // implemented neither interface would make every bundle with a screenType key
                // throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(StoryScreenType::class.java) || Serializable::class.java.isAssignableFrom(StoryScreenType::class.java)) {
                    // The cast throws ClassCastException if the key holds a value of another type.
                    __screenType = bundle.get("screenType") as StoryScreenType?
                } else {
                    throw UnsupportedOperationException(StoryScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__screenType == null) {
                    throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
            }
            val __viewType : String?
            if (bundle.containsKey("viewType")) {
                __viewType = bundle.getString("viewType")
            } else {
                __viewType = null
            }
            // The constructor takes screenType first, which differs from the order in which the
            // values are parsed.
            return CategoriesFragmentArgs(__screenType, __category, __viewType)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CategoriesFragmentArgs

        if (category != other.category) return false
        if (screenType != other.screenType) return false
        if (viewType != other.viewType) return false

        return true
    }

    override fun hashCode(): Int {
        // The fields are combined with multiplier 31. A null viewType contributes 0.
        var result = category.hashCode()
        result = 31 * result + screenType.hashCode()
        result = 31 * result + (viewType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CategoriesFragmentArgs(category=$category, screenType=$screenType, viewType=$viewType)"
    }
}
