// Adapter: mc.j_2 stands for com.google.android.gms.cast.framework.SessionProvider (play-services-cast-framework).
package mc

typealias j_2 = com.google.android.gms.cast.framework.SessionProvider
