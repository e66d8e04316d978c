// Stands for androidx.lifecycle classes under the obfuscator's names: z_2 = MutableLiveData (i = setValue),
// s_2 = LifecycleOwner, j0_2 = ViewModelStoreOwner, x0_2 = ViewModelStore; v0_2.a = ViewModel.viewModelScope.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope


fun <T> MutableLiveData<T>.i(value: T) {
    setValue(value)
}

