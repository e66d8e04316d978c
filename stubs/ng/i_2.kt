// Stands for Mixpanel's MixpanelAPI under the obfuscated name ng.i_2: the stand-in com.mixpanel.android.mpmetrics.p.
package ng

typealias i_2 = com.mixpanel.android.mpmetrics.p
