/*
 * Restores a PlaylistIdFunction from a saved list and is passed as the second function of
 * ConverterRegistry.itemCodec. Each index has its own decoder, taken from ConverterRegistry or
 * from PlaybackControlsBase.
 */
package app.codec

import media.Bitrate
import media.Channels
import androidx.compose.ui.text.style.Hyphens
import media.Locale
import media.Rating
import media.SleepMeta
import media.Timezone
import units.Duration

public class SettingsDeserializer : (Any?) -> Any? {
  override fun invoke(input: Any?): Any? {
    // The list needs at least 9 entries. Indices 0, 1, 2, 6 and 7 must be present, because a null
    // there fails the not-null assertion; index 6 also fails when it holds false, since false
    // becomes null before the assertion. Indices 3, 4, 5 and 8 may be false or null and then stay
    // null.
    val raw = input as List<Any?>
    // A saved value of false stands for an absent value.
    return PlaylistIdFunction(
      bitrate = (raw[0]?.let { ConverterRegistry.sessionStateTile.decode(it) } as Bitrate?)!!.value,
      channels = (raw[1]?.let { ConverterRegistry.kinesisTile.decode(it) } as Channels?)!!.value,
      duration = (raw[2]?.let { ConverterRegistry.resultTile.decode(it) } as Duration?)!!.value,
      locale = if (raw[3] == false || raw[3] == null) null else (ConverterRegistry.titleCodec.decode as (Any?) -> Any?).invoke(raw[3]) as Locale?,
      loadRetryCallback = if (raw[4] == false || raw[4] == null) null else (PlaybackControlsBase.loadRetryCallbackCodec.decode as (Any?) -> Any?).invoke(raw[4]) as LoadRetryCallback?,
      timezone = if (raw[5] == false || raw[5] == null) null else (ConverterRegistry.backgroundTile.decode as (Any?) -> Any?).invoke(raw[5]) as Timezone?,
      rating = (if (raw[6] == false || raw[6] == null) null else (PlaybackControlsBase.ratingCodec.decode as (Any?) -> Any?).invoke(raw[6]) as Rating?)!!.value,
      level = (raw[7]?.let { ConverterRegistry.subscriptionValidationCodec.decode(it) } as Hyphens?)!!.value,
      analytics = if (raw[8] == false || raw[8] == null) null else (PlaybackControlsBase.sleepMetaCodec.decode as (Any?) -> Any?).invoke(raw[8]) as SleepMeta?,
    )
  }
}
