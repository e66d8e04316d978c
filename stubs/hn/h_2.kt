// Stands for org.threeten.bp.LocalTime (ThreeTenBP) under the obfuscated name hn.h_2.
package hn

typealias h_2 = org.threeten.bp.LocalTime
