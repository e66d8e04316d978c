/*
 * Rebuilds an ItemRecord from a saved list when variant is 0; that variant is the second function
 * of ConverterRegistry.overlayCodec and decodes most entries through other fields of
 * ConverterRegistry. Entries 0, 1, 7 and 11 are required, and a null in any of them ends in a
 * NullPointerException from the not-null assertion. The optional entries turn both false and null
 * into null before any decoder runs. Other variants only cast their input and return Unit.
 */
package app.codec

import colors.Color
import colors.ColorAlpha
import colors.ColorUtils
import media.Cursor
import media.Precision
import media.Token
import ranges.Range
import serial.Pitch
import serial.Speed
import serial.Weight
import units.Duration

public class ItemDeserializer(
  @JvmField public val variant: Int
) : (Any?) -> Any? {
  override fun invoke(input: Any?): Any? = when (variant) {
    0 -> {
      // The list must hold at least 14 entries, indices 0 to 13, or indexing throws.
      val raw = input as List<Any?>
      // Entry 5 of the saved list is not restored.
      ItemRecord(
        foreground = raw[0]?.let {
          // Follows the same rule as LongBoxConverter: false gives Color(Color.UNSET), an Int goes
          // through ColorUtils.fromInt, and the record keeps only the packed value.
          if (it == false) Color(Color.UNSET) else Color(ColorUtils.fromInt(it as Int))
        }!!.value,
        duration = (raw[1]?.let { ConverterRegistry.resultTile.decode(it) } as Duration?)!!.value,
        weight = if (raw[2] == false || raw[2] == null) null else (ConverterRegistry.urlCodec.decode as (Any?) -> Any?).invoke(raw[2]) as Weight?,
        pitch = if (raw[3] == false || raw[3] == null) null else (ConverterRegistry.durationCodec.decode as (Any?) -> Any?).invoke(raw[3]) as Pitch?,
        speed = if (raw[4] == false || raw[4] == null) null else (ConverterRegistry.profileTile.decode as (Any?) -> Any?).invoke(raw[4]) as Speed?,
        text = raw[6] as String?,
        delay = (raw[7]?.let { ConverterRegistry.resultTile.decode(it) } as Duration?)!!.value,
        setter = if (raw[8] == false || raw[8] == null) null else (ConverterRegistry.subscriptionCodec.decode as (Any?) -> Any?).invoke(raw[8]) as Cursor?,
        accessor = if (raw[9] == false || raw[9] == null) null else (ConverterRegistry.sessionEventCodec.decode as (Any?) -> Any?).invoke(raw[9]) as Token?,
        top = if (raw[10] == false || raw[10] == null) null else (ConverterRegistry.backoffCodec.decode as (Any?) -> Any?).invoke(raw[10]) as Range?,
        bottom = raw[11]?.let {
          if (it == false) Color(Color.UNSET) else Color(ColorUtils.fromInt(it as Int))
        }!!.value,
        column = if (raw[12] == false || raw[12] == null) null else (ConverterRegistry.editPlaylistCodec.decode as (Any?) -> Any?).invoke(raw[12]) as Precision?,
        count = if (raw[13] == false || raw[13] == null) null else (ConverterRegistry.statusTile.decode as (Any?) -> Any?).invoke(raw[13]) as ColorAlpha?,
      )
    }
    // Throws ClassCastException unless the input is a Throwable; nothing else is done with it.
    1 -> {
      val raw = input as Throwable
      Unit
    }
    else -> {
      val raw = input as List<Any?>
      Unit
    }
  }
}
