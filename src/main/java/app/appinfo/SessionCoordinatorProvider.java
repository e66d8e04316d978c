/*
 * Builds a new SessionCoordinator on every get call from four sources. It reads the field a of
 * appProvider directly, gets the settings and installation values from their providers, and takes
 * a SessionState from configProvider. Nothing is cached, and a configProvider value of another
 * type throws ClassCastException.
 */
package app.appinfo;

import eg.e_2;

import mc.l0_2;

import app.di.b_2;
import app.di.c_2;

import sessions.settings.l;

import qo.a_2;

import app.context.f_2;

public final class SessionCoordinatorProvider implements b_2 {
   public final l0_2 appProvider;
   public final a_2<l> lifecycleProvider;
   public final a_2<f_2> installationIdProvider;
   public final c_2 configProvider;

   public SessionCoordinatorProvider(l0_2 appProvider, c_2 lifecycleProvider, l0_2 installationIdProvider, c_2 configProvider) {
      this.appProvider = appProvider;
      this.lifecycleProvider = lifecycleProvider;
      this.installationIdProvider = installationIdProvider;
      this.configProvider = configProvider;
   }

   @Override
   public Object get() {
      e_2 appConfig = (e_2) appProvider.a;
      l settings = lifecycleProvider.get();
      f_2 installationId = installationIdProvider.get();
      SessionState initiateSession = (SessionState) configProvider.get();
      return new SessionCoordinator(appConfig, settings, installationId, initiateSession);
   }
}
