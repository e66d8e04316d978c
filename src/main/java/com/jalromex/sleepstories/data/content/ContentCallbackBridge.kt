/*
 * Serves three callback interfaces from one target, each method casting target to its own type:
 * accept forwards errors to ContentCombinedRepository, b hands results to the router with 40001,
 * and c calls Q on the service.
 */
package com.jalromex.sleepstories.data.content

import android.os.RemoteException
import app.navigation3.MainActivityRouter
import t8.g2_2
import t8.m_2
import io.reactivex.rxjava3.functions.Consumer

class ContentCallbackBridge(@JvmField val target: Any?) : Consumer<Any?>,
    h.b_2<Any?>,
    g2_2.c_2 {
  override fun accept(arg: Any?) {
    ContentCombinedRepository.acceptCollectionDataError(target as ContentErrorHandler2, arg)
  }

  override fun b(result: Any?) {
    (target as MainActivityRouter).onActivityResult(40001, result as h.a_2)
  }

  @Throws(RemoteException::class)
  override fun c(service: m_2, value: Int) {
    service.Q((target as g2_2).c, value)
  }
}
