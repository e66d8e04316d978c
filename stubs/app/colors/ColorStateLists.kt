// Adapter: app.colors.ColorStateLists stands for androidx.appcompat.content.res.AppCompatResources
// (appcompat): create(context, resId) = getColorStateList(context, resId).
package app.colors

import android.content.Context
import android.content.res.ColorStateList
import androidx.appcompat.content.res.AppCompatResources

object ColorStateLists {
    @JvmStatic
    fun create(context: Context, resId: Int): ColorStateList? = AppCompatResources.getColorStateList(context, resId)
}
