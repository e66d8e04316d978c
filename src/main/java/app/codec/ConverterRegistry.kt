/*
 * Keeps a fixed set of Codec and TileInfoBinding instances as static fields, each made from two
 * function objects, plus helpers for values that may be missing. Kotlin runs the field
 * initializers and both init blocks from top to bottom the first time the object is used. The
 * deserializers built here read other fields of this object only inside invoke, so building them
 * early never reads an unset field. convertOrFalse, the two converters below and the deserializers
 * share one convention: false marks a value that was not saved.
 */
package app.codec

import app.matching.ResultMapper
import app.navroutes.ProfilesFunction
import app.tiles.DownloadsCacheDefinition
import app.tiles.MultiLambda
import androidx.compose.runtime.saveable.SaverScope
import calc.ValueCalculator
import colors.Color
import colors.ColorUtils
import com.jalromex.sleepstories.data.account.AccountErrorMapper
import com.jalromex.sleepstories.data.account.AccountModuleFunction
import com.jalromex.sleepstories.data.account.AccountResultMapper
import com.jalromex.sleepstories.data.account.MappingFunction
import com.jalromex.sleepstories.data.account.ResponseMappingFunction
import com.jalromex.sleepstories.data.account.SubscriptionFunction
import com.jalromex.sleepstories.data.account.ThrowableIntPairFunction
import com.jalromex.sleepstories.data.profiles.ProfileDependencyModule
import com.jalromex.sleepstories.data.profiles.ProfileResponseMapper2
import com.jalromex.sleepstories.networking.restapi.ResponseMapper2
import serial.Codec
import shared.AccountModuleRestorer
import shared.BackoffSaver
import shared.CategoriesRestorer
import shared.TileUnavailableBinding

public object ConverterRegistry {
  /**
   * Runs before any field is assigned, because object initializers execute in declaration order.
   */
  init {
    // Created but not stored.
    Codec(CacheReadyCallback(), CacheErrorCallback())
  }

  @JvmField public val accountModuleCodec: Codec = Codec(LengthCodec(), AccountModuleRestorer(2))

  @JvmField public val tagCodec: Codec = Codec(KindCodec(0), AccountModuleFunction(1))

  @JvmField public val responseCodec: Codec = Codec(TagCodec(0), BaseDeviceActionBinding())

  @JvmField public val spanCodec: Codec = Codec(TimeCodec(0), ResponseMapper2(1))

  @JvmField public val categoriesCodec: Codec = Codec(SpanCodec(), CategoriesRestorer(2))

  @JvmField public val settingsCodec: Codec = Codec(ColorCodec(0), CategoriesListBase(0))

  /**
   * SettingsDeserializer decodes through sessionStateTile, titleCodec, resultTile and other fields
   * declared further down, so it must not be invoked while this object is still initializing.
   */
  @JvmField public val itemCodec: Codec = Codec(SettingsCodec(0), SettingsDeserializer())

  /**
   * ItemDeserializer(0) relies on nine other fields of this object, all of them assigned further
   * down, so the same rule applies to it.
   */
  @JvmField public val overlayCodec: Codec = Codec(TileBackgroundBinding(), ItemDeserializer(0))

  @JvmField public val playlistCodec: Codec = Codec(TileOverlayBinding(),
      CacheReadyConsumer())

  @JvmField public val editPlaylistCodec: Codec = Codec(PlaylistCodec(),
      PlayScheduleViewModel())

  @JvmField public val sessionEventCodec: Codec = Codec(EditPlaylistBase(), ParticipantCodec())

  @JvmField public val titleCodec: Codec = Codec(SessionEvent(), ArrowPaths())

  @JvmField public val urlCodec: Codec = Codec(TitleCodec(),
      TileUnavailableBinding(1))

  @JvmField public val subscriptionCodec: Codec = Codec(UrlCodec(), ResponseMappingFunction(1))

  init {
    // Created but not stored.
    Codec(BaseAccountSubscriptionBinding(), ThrowableIntPairFunction(1))
  }

  @JvmField public val statusTile: Codec = Codec(PriceCodec(), SubscriptionFunction(1))

  /**
   * Pairs the two converters below: a Color whose value is 16 is stored as false and restored as
   * Color(Color.UNSET), while any other Color is stored as ColorUtils.toInt of its value and
   * restored through ColorUtils.fromInt.
   */
  @JvmField public val nullableLongTile: TileInfoBinding = TileInfoBinding(NullableLongConverter,
      LongBoxConverter)

  @JvmField public val sessionStateTile: TileInfoBinding = TileInfoBinding(StatusCodec(),
      AccountErrorMapper(1))

  @JvmField public val kinesisTile: TileInfoBinding = TileInfoBinding(SessionState(),
      ProfilesFunction(1))

  /**
   * Pairs KinesisRecorderFactory(0) with IntWrapper(0), which rebuilds a Hyphens from an Int;
   * SettingsDeserializer reads its level entry through this binding's decode.
   */
  @JvmField public val subscriptionValidationCodec: TileInfoBinding = TileInfoBinding(KinesisRecorderFactory(0),
      IntWrapper(0))

  @JvmField public val durationCodec: Codec = Codec(UserSubscriptionValidationFactory(0),
      AccountResultMapper(1))

  @JvmField public val profileTile: Codec = Codec(DurationCodec(0),
      ProfileResponseMapper2(1))

  /**
   * Both deserializers decode their Duration entries here; a null entry skips the decode and then
   * fails their not-null assertion.
   */
  @JvmField public val resultTile: TileInfoBinding = TileInfoBinding(ProfileCodec(0),
      ProfileDependencyModule(1))

  @JvmField public val mappingTile: TileInfoBinding = TileInfoBinding(ResultCodec(0),
      ResultMapper(2))

  @JvmField public val requestCodec: TileInfoBinding = TileInfoBinding(PlayerContentComponents(0), MappingFunction(1))

  @JvmField public val backoffCodec: Codec = Codec(BackoffSaver(1), BackoffDecoder(0))

  @JvmField public val booleanCodec: Codec = Codec(BackoffCodec(0), DelayCodec(0))

  @JvmField public val backgroundTile: Codec = Codec(MultiLambda(2),
      BooleanCodec(0))

  @JvmField public val offsetTile: TileInfoBinding = TileInfoBinding(DownloadsCacheDefinition(1),
      OffsetCodec())

  @JvmField public val ratioTile: TileInfoBinding = TileInfoBinding(FlagCodec(0),
      RatioCodec())

  @JvmField public val trailingTile: TileInfoBinding = TileInfoBinding(TrailingEncoder(0),
      TrailingDecoder())

  // Converts a non-null value and falls back to false when there is nothing to save.
  @JvmStatic
  public fun <T : ValueCalculator<Original, Saveable>, Original, Saveable> convertOrFalse(
      original: Original?, converter: T, calcContext: SaverScope): Any {
    // A null original and a null result from convert both give false, so the caller never gets
    // null back; for example, a null original returns false without calling the converter at all.
    // A converter that itself returns false is read back as a missing value.
    if (original != null) {
      val converted = converter.convert(calcContext, original)
      if (converted != null) {
        return converted
      }
    }
    return false
  }

  public object NullableLongConverter : (Any?, Any?) -> Any? {
    public override fun invoke(calcContext: Any?, original: Any?): Any? {
      // Both casts throw on a wrong type, and a null original fails the Color cast as well; the
      // scope is only type-checked and is never used.
      calcContext as SaverScope
      val value = (original as Color).value
      // The packed value 16 is saved as false.
      if (value == 16L) {
        return false
      } else {
        return ColorUtils.toInt(value)
      }
    }
  }

  public object LongBoxConverter : (Any?) -> Any? {
    public override fun invoke(longString: Any?): Any? {
      if (longString == false) {
        return Color(Color.UNSET)
      }
      // Any input other than false must be an Int, so null or any other type fails the cast.
      return Color(ColorUtils.fromInt(longString as Int))
    }
  }
}
