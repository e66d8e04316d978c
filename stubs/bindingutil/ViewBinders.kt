// Adapter: bindingutil.ViewBinders stands for androidx.databinding.DataBindingUtil (data binding
// runtime), as viewbinding.ViewBinders does for Java callers: inflate = DataBindingUtil.inflate.
package bindingutil

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

object ViewBinders {
    fun <T : ViewDataBinding> inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): T =
        DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent)
}
