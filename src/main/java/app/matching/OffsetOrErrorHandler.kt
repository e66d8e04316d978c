package app.matching

import animation.Animatable
import app.playlist.rename.CustomPlaylistDetailViewModel
import numbers.FloatUtils
import ui.components.Resource
import unit.PixelOffset

// Variant 0 turns the animated value into a vertical offset; any other variant posts a load error.
class OffsetOrErrorHandler(val variant: Int, val captured: Any) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        return when (variant) {
            0 -> {
                // Variant 0 ignores obj and needs captured to be an Animatable of Float. Any other
                // type throws ClassCastException.
                val animatable = captured as Animatable<Float, *>
                val value = animatable.currentValue().toFloat()
                // x stays 0, y is the animated value rounded to whole pixels
                val packedOffset = (0L shl 32) or (FloatUtils.roundToInt(value).toLong() and 0xFFFFFFFFL)
                PixelOffset(packedOffset)
            }
            else -> {
                val viewModel = captured as CustomPlaylistDetailViewModel
                val throwable = obj as Throwable
                // A null message is posted as an empty string, and the throwable itself is kept in
                // the error.
                viewModel.storiesEvent.post(Resource.ContentError(throwable.message ?: "", null, throwable))
                Unit
            }
        }
    }
}
