// Adapter: members of androidx.media3.exoplayer.ExoPlayer.Builder (media3) under their obfuscated
// letters, for callers that inlined its setters: t is buildCalled, n and o are the seek back and
// seek forward increments (set through setSeekBackIncrementMs / setSeekForwardIncrementMs). Kept in
// the library's package because those fields are package-private there.
package androidx.media3.exoplayer

val ExoPlayer.Builder.t: Boolean get() = buildCalled

var ExoPlayer.Builder.n: Long
    get() = seekBackIncrementMs
    set(value) {
        setSeekBackIncrementMs(value)
    }

var ExoPlayer.Builder.o: Long
    get() = seekForwardIncrementMs
    set(value) {
        setSeekForwardIncrementMs(value)
    }
