// Stands for members of androidx.databinding.ViewDataBinding under the names the Kotlin bindings call
// them on bindings that do not extend k5.e_2: rootView = getRoot(), containingBinding and i = the
// including binding (mContainingBinding), h() = invalidateAll, g() = hasPendingBindings,
// d() = executePendingBindings.
package k5

import android.view.View

val androidx.databinding.ViewDataBinding.rootView: View
    get() = root

var androidx.databinding.ViewDataBinding.containingBinding: androidx.databinding.ViewDataBinding?
    get() = mContainingBinding
    set(value) {
        mContainingBinding = value
    }

var androidx.databinding.ViewDataBinding.i: androidx.databinding.ViewDataBinding?
    get() = mContainingBinding
    set(value) {
        mContainingBinding = value
    }

fun androidx.databinding.ViewDataBinding.h() = invalidateAll()

fun androidx.databinding.ViewDataBinding.g(): Boolean = hasPendingBindings()

fun androidx.databinding.ViewDataBinding.d() = executePendingBindings()
