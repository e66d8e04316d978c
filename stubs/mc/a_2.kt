// Adapter: mc.a_2 stands for com.google.android.gms.cast.framework.CastContext (play-services-cast-
// framework).
package mc

typealias a_2 = com.google.android.gms.cast.framework.CastContext
