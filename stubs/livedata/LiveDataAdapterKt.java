// Stands for androidx.compose.runtime.livedata.LiveDataAdapterKt (Compose runtime-livedata, stood in by
// stubs/androidx/compose/runtime/livedata/LiveDataAdapter.kt) under the decompiler's package name.
package livedata;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.LiveData;

public final class LiveDataAdapterKt {
    private LiveDataAdapterKt() {
    }

    public static <R, T extends R> State<R> observeAsState(LiveData<T> liveData, R initial, Composer composer, int changed) {
        return androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(liveData, initial, composer, changed);
    }
}
