// Stands for androidx.lifecycle classes under the obfuscator's names: z_2 = MutableLiveData (i = setValue),
// s_2 = LifecycleOwner, j0_2 = ViewModelStoreOwner, x0_2 = ViewModelStore; v0_2.a = ViewModel.viewModelScope.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

typealias z_2<T> = MutableLiveData<T>
typealias s_2 = LifecycleOwner
typealias j0_2 = ViewModelStoreOwner
typealias x0_2 = ViewModelStore

fun <T> MutableLiveData<T>.i(value: T) {
    setValue(value)
}

object v0_2 {
    @JvmStatic
    fun a(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
