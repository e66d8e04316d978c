// Stands for ExoPlayer 2's Player (not served) under the obfuscated name the older code imports: media3's
// Player, its successor.
package com.google.android.exoplayer2;

public interface o0 extends androidx.media3.common.Player {
}
