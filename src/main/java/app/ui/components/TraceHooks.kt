package app.ui.components

import com.google.firebase.perf.FirebasePerfRegistrar

class FirebaseTraceHooks : t8.e8_2.e_2, lg.e_2 {

    /**
     * index is unused. The result depends only on target and descriptor.
     */
    override fun a(
        target: t8.x4_2,
        descriptor: t8.c4_2.e_2,
        index: Int,
    ): Any? = target.m(descriptor)

    // Creates the Firebase Performance component from the container
    override fun b(
        container: lg.z_2,
    ): Any? = FirebasePerfRegistrar.a(container)
}
