// Adapter: mc.c_2 stands for com.google.android.gms.cast.framework.CastSession (play-services-cast-framework).
package mc

typealias c_2 = com.google.android.gms.cast.framework.CastSession
