// Stands for androidx.lifecycle classes under the obfuscator's names: n_2 = LifecycleObserver, o_2 =
// LifecycleOwner, d_2 = DefaultLifecycleObserver (y = onStart, s = onStop), x_2 = ProcessLifecycleOwner
// (h = get; its lifecycle's a = addObserver).
package androidx.lifecycle


interface d_2 : DefaultLifecycleObserver {
    fun y(owner: LifecycleOwner) {}

    fun s(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) = y(owner)

    override fun onStop(owner: LifecycleOwner) = s(owner)
}

class x_2 private constructor(owner: LifecycleOwner) {
    val lifecycle: ObservedLifecycle = ObservedLifecycle(owner.lifecycle)

    class ObservedLifecycle(private val lifecycle: Lifecycle) {
        fun a(observer: LifecycleObserver) = lifecycle.addObserver(observer)
    }

    companion object {
        @JvmStatic
        fun h(): x_2 = x_2(ProcessLifecycleOwner.get())
    }
}
