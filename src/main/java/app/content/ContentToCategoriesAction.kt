/*
 * Navigates from the content screen to the categories destination. The category travels as
 * "filterId", along with the screen type and an optional view type. Equality and hashing cover the
 * same three fields.
 */
package app.content

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import java.io.Serializable

/**
 * The bundle keys "filterId", "screenType" and "viewType" must match what the categories
 * destination (ContentFilterFragment) reads.
 */
class ContentToCategoriesAction(
    screenType: StoryScreenType,
    category: String,
    viewType: String? = null
) : NavDirections {
    val screenType: StoryScreenType
    val category: String
    val viewType: String?
    override val actionId: Int
        get() = R.id.action_contentFragment_to_categoriesFragment
    /**
     * A fresh Bundle is built on every read. screenType is stored as Parcelable if its type
     * implements it, otherwise as Serializable, otherwise the getter throws. viewType is written
     * even when it is null.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("filterId", category)
            if (Parcelable::class.java.isAssignableFrom(StoryScreenType::class.java)) {
                result.putParcelable("screenType", screenType as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(StoryScreenType::class.java)) {
                result.putSerializable("screenType", screenType as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    StoryScreenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putString("viewType", viewType)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Classes must match exactly, so a subclass instance never equals this one.
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as ContentToCategoriesAction
        if (category != that.category) {
            return false
        }
        if (screenType != that.screenType) {
            return false
        }
        return if (viewType != that.viewType) {
            false
        } else true
    }

    /**
     * Uses 31-based hashing over the fields compared in equals. A null viewType contributes 0, so
     * equal actions hash alike.
     */
    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + screenType.hashCode()
        result = 31 * result + (viewType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ("ActionContentFragmentToCategoriesFragment(category=" + category
                + ", screenType=" + screenType + ", viewType=" + viewType + ")")
    }

    /**
     * The vals are declared without initializers, and this block gives each one its only value.
     */
    init {
        this.category = category
        this.screenType = screenType
        this.viewType = viewType
    }
}
