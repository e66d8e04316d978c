// Adapter: com.iterable.iterableapi.p_2 stands for IterableApi (the Iterable stand-in beside it) under
// an older obfuscation: w is getInstance, u is getInAppManager, and the manager's B is
// setAutoDisplayPaused.
package com.iterable.iterableapi

object p_2 {
    @JvmStatic
    fun w(): Api = Api(IterableApi.getInstance())

    class Api(private val api: IterableApi) {
        fun u(): InAppManager = InAppManager(api.getInAppManager())
    }

    class InAppManager(private val manager: IterableInAppManager) {
        fun B(paused: Boolean) = manager.setAutoDisplayPaused(paused)
    }
}
