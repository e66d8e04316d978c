package ui.components

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData for one-off events: each value set reaches the observers once, through
 * SingleEventObserver, and is not replayed to an observer that comes later.
 */
class LiveEvent<T> : MutableLiveData<T>() {

    @JvmField
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, SingleEventObserver(this) { value -> (observer as Observer<Any?>).onChanged(value) })
    }

    override fun setValue(value: T) {
        pending.set(true)
        super.setValue(value)
    }

    fun i(value: T) = setValue(value)

    fun send(value: T) = setValue(value)

    fun emit(value: T) = setValue(value)

    fun post(value: T) = postValue(value)

    fun postEvent(value: T) = postValue(value)
}
