/*
 * Serves three roles, chosen by `kind`. Kind 0 maps an authentication error through
 * `AuthRepository.handleAuthError`. Kind 1 rebuilds one annotated text range from its saved list
 * form. Every other kind registers seven manager singletons into a module. Range restoration picks
 * a saver per range type and builds an `f3.b_2.d_2` from the tag, bounds and restored item. Module
 * registration repeats one define-then-add pattern for each manager.
 */
package com.jalromex.sleepstories.data.account

import analytics.AnalyticsTracker
import content.ContentManager
import app.perf.DownloadManagerFactory
import app.perf.ProfileManagerFactory
import app.perf.SessionManagerFactory
import androidx.media3.exoplayer.offline.DownloadManager
import app.codec.i2_2
import app.codec.l2_2
import app.codec.o1_2
import app.codec.q1_2
import app.codec.s1_2
import app.codec.t1_2
import app.codec.x2_2
import app.codec.y1_2
import app.codec.y2_2
import library.LibraryManager
import profilesui.ProfileManager
import session.SessionManager
import settings.SettingsManager
import rt.a

/**
 * Function chosen by [kind]: maps an auth error, restores a saved annotated range,
 * or registers the singletons of a module.
 */
class AccountModuleFunction(@JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> return AuthRepository.handleAuthError(o as Throwable?)
            1 -> {
                // Saved form: [type, item, start, end, tag]
                val list = o as List<Any>
                // Each field is read with a non-null assertion, so a null at index 0, 2, 3 or 4
                // throws NullPointerException. A list with fewer than five elements throws
                // IndexOutOfBoundsException.
                val type = (list[0] as f3.h_2?)!!
                val start = (list[2] as Int?)!!
                val end = (list[3] as Int?)!!
                val tag = (list[4] as String?)!!
                // The `when` covers every range type. Each non-String branch differs only in which
                // saver field restores the item and which item type is expected. For example, the
                // saved list [Url, saved, 3, 9, "t"] yields a range with tag "t", start 3, end 9
                // and the Url item.
                val range: f3.b_2.d_2<*> = when (type) {
                    f3.h_2.Paragraph -> {
                        val value = list[1]
                        val saver = y1_2.g
                        // A saved value of false or null means no item was stored. The item is
                        // then null, and the non-null assertion in the constructor call throws, so
                        // each restored range must have a saved item.
                        val item = if (value != false && value != null) {
                            (saver.b as Function1<Any?, Any?>).invoke(value) as f3.a0_2?
                        } else {
                            null
                        }
                        f3.b_2.d_2(tag, start, end, item!!)
                    }
                    f3.h_2.Span -> {
                        val value = list[1]
                        val saver = y1_2.h
                        val item = if (value != false && value != null) {
                            (saver.b as Function1<Any?, Any?>).invoke(value) as i2_2?
                        } else {
                            null
                        }
                        f3.b_2.d_2(tag, start, end, item!!)
                    }
                    f3.h_2.VerbatimTts -> {
                        val value = list[1]
                        val saver = y1_2.c
                        val item = if (value != false && value != null) {
                            (saver.b as Function1<Any?, Any?>).invoke(value) as y2_2?
                        } else {
                            null
                        }
                        f3.b_2.d_2(tag, start, end, item!!)
                    }
                    f3.h_2.Url -> {
                        val value = list[1]
                        val saver = y1_2.d
                        val item = if (value != false && value != null) {
                            (saver.b as Function1<Any?, Any?>).invoke(value) as x2_2?
                        } else {
                            null
                        }
                        f3.b_2.d_2(tag, start, end, item!!)
                    }
                    f3.h_2.Link -> {
                        val value = list[1]
                        val saver = y1_2.e
                        val item = if (value != false && value != null) {
                            (saver.b as Function1<Any?, Any?>).invoke(value) as f3.o_2.b_2?
                        } else {
                            null
                        }
                        f3.b_2.d_2(tag, start, end, item!!)
                    }
                    f3.h_2.Clickable -> {
                        val value = list[1]
                        val saver = y1_2.f
                        val item = if (value != false && value != null) {
                            (saver.b as Function1<Any?, Any?>).invoke(value) as f3.o_2.a_2?
                        } else {
                            null
                        }
                        f3.b_2.d_2(tag, start, end, item!!)
                    }
                    // String ranges store plain text, so the text is wrapped in `l2_2` directly
                    // instead of passing through a saver; null text throws.
                    f3.h_2.String -> {
                        val text = list[1] as String?
                        f3.b_2.d_2(tag, start, end, l2_2(text!!))
                    }
                }
                return range
            }
            else -> {
                // Each manager is registered the same way: a factory, then a definition with the
                // root scope, the manager's class, the factory and the Singleton kind, then
                // `module.a` adds it wrapped in `pt.f_2`. The order is analytics, session,
                // content, download, settings, library, profile.
                val module = o as rt.a_2
                val analyticsFactory = o1_2(1)
                val singleton = nt.d_2.Singleton
                val rootScope = vt.c_2.e
                val analyticsDefinition = nt.b_2(rootScope, AnalyticsTracker::class, null, analyticsFactory, singleton)
                module.a(pt.f_2(analyticsDefinition, 0))
                val sessionFactory = SessionManagerFactory()
                val sessionDefinition = nt.b_2(rootScope, SessionManager::class, null, sessionFactory, singleton)
                module.a(pt.f_2(sessionDefinition, 0))
                val contentFactory = q1_2(1)
                val contentDefinition = nt.b_2(rootScope, ContentManager::class, null, contentFactory, singleton)
                module.a(pt.f_2(contentDefinition, 0))
                val downloadFactory = DownloadManagerFactory()
                val downloadDefinition = nt.b_2(rootScope, DownloadManager::class, null, downloadFactory, singleton)
                module.a(pt.f_2(downloadDefinition, 0))
                val settingsFactory = s1_2(1)
                val settingsDefinition = nt.b_2(rootScope, SettingsManager::class, null, settingsFactory, singleton)
                module.a(pt.f_2(settingsDefinition, 0))
                val libraryFactory = t1_2(1)
                val libraryDefinition = nt.b_2(rootScope, LibraryManager::class, null, libraryFactory, singleton)
                module.a(pt.f_2(libraryDefinition, 0))
                val profileFactory = ProfileManagerFactory()
                val profileDefinition = nt.b_2(rootScope, ProfileManager::class, null, profileFactory, singleton)
                module.a(pt.f_2(profileDefinition, 0))
                // If any registration fails, the exception propagates and the definitions added
                // before it remain in the module.
                return Unit
            }
        }
    }
}
