// Adapter: mc.e_2 stands for com.google.android.gms.cast.framework.OptionsProvider (play-services-cast-framework).
package mc

typealias e_2 = com.google.android.gms.cast.framework.OptionsProvider
