// Adapter: n6.m0_2 stands for androidx.media3.common.Timeline (media3); `w()` is isEmpty.
package n6

import androidx.media3.common.Timeline


fun Timeline.w(): Boolean = isEmpty
