package ui.components;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData for one-off events: each value set reaches the observers once, through
 * SingleEventObserver, and is not replayed to an observer that comes later. Written in Java so
 * that Kotlin callers keep the `value` property while setValue is overridden.
 */
public class LiveEvent<T> extends MutableLiveData<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    @SuppressWarnings("unchecked")
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, new SingleEventObserver(this, value -> ((Observer<Object>) observer).onChanged(value)));
    }

    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }

    public void i(T value) { setValue(value); }

    public void send(T value) { setValue(value); }

    public void emit(T value) { setValue(value); }

    public void post(T value) { postValue(value); }

    public void postEvent(T value) { postValue(value); }
}
