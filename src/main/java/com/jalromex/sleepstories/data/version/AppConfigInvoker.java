/*
 * Adapts AppConfigRepository.onLoadDataResponse into a Function1. The repository, flag and
 * callback are fixed at construction, and each invoke passes them along with its argument and
 * returns that method's result.
 */
package com.jalromex.sleepstories.data.version;

import com.jalromex.sleepstories.networking.restapi.AppConfigResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AppConfigInvoker implements Function1 {

  public final AppConfigRepository repository;
  public final boolean flag;
  public final Function0 callback;

  public AppConfigInvoker(AppConfigRepository repository, boolean flag, Function0 callback) {
    this.repository = repository;
    this.flag = flag;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object obj) {
    AppConfigRepository appConfigRepository = this.repository;
    Function0 function0 = this.callback;
    // The argument is cast to AppConfigResponse, so any other type throws ClassCastException.
    return AppConfigRepository.onLoadDataResponse(appConfigRepository, flag, function0, (AppConfigResponse) obj);
  }
}
