/*
 * Holds the layout measurements for home-screen rows and offers two fixed presets, one for phones
 * and one for tablets, both built once in the static initializer. Each instance is an immutable
 * value: equals compares all twelve fields, hashCode folds the same twelve in constructor order,
 * and toString prints them with labels. Callers pick a preset and read its fields directly, as the
 * tile row renderer does with tileWidth.
 */
package app.tiles;

import format.ProfileStringFormatter;

import hashing.HashUtils;
import hashing.LongHashUtils;

import androidx.compose.foundation.layout.PaddingValues;
import layout.PaddingFactory;

import runtime.StringBuilderHelper;

import androidx.compose.ui.unit.TextUnitKt;

import text.LabelledStringBuilder;

import unit.Dimensions;
import unit.TextUnitUtils;

public final class HomeRowSettings {
    public static final HomeRowSettings phoneSettings;
    public static final HomeRowSettings tabletSettings;
    public final float characterRowStartOffset;
    public final float characterRowTopPadding;
    public final float characterTilePadding;
    public final float characterTileSize;
    public final float charactersRowHeight;
    public final float defaultRowHeight;
    public final float personalRowHeight;
    public final float startOffset;
    /**
     * Font size held as the packed long that getSp returns, so it is compared, hashed and printed
     * through TextUnitUtils and LongHashUtils rather than as a plain number.
     */
    public final long titleFontSize;
    public final PaddingValues titlePadding;
    public final float tileWidth;
    public final float trendingRowHeight;

    static {
        // These locals feed both presets: the phone preset uses them directly, and the tablet
        // preset reuses tileWidth as its charactersRowHeight, so changing 160 here changes both.
        float tileWidth = (float) 160;
        float startOffset = (float) 20;
        float defaultRowHeight = (float) 338;
        float personalRowHeight = (float) 348;
        float trendingRowHeight = (float) 288;
        float charactersRowHeight = (float) 130;
        long titleFontSize = TextUnitKt.getSp(19);
        float zero = (float) 0;
        // Phone preset: startOffset 20 is passed three times, as startOffset,
        // characterRowStartOffset and characterRowTopPadding, and character tiles get size 100 and
        // padding 5.
        phoneSettings = new HomeRowSettings(tileWidth, startOffset, defaultRowHeight, personalRowHeight, trendingRowHeight, charactersRowHeight, titleFontSize, PaddingFactory.paddingValues(4, 32, zero, zero, 12), startOffset, startOffset, (float) 100, (float) 5);
        // Used twice in the tablet preset, as characterRowTopPadding and as characterTilePadding.
        float tabletCharacterSpacing = (float) 10;
        // Tablet preset: each of the three content row heights is 20 more than on phones (338 to
        // 358, 348 to 368, 288 to 308). Tiles widen from 160 to 175, the title grows from 19 to 22
        // sp, and character tiles grow from 100 to 140.
        tabletSettings = new HomeRowSettings((float) 175, (float) 85, (float) 358, (float) 368, (float) 308, tileWidth, TextUnitKt.getSp(22), PaddingFactory.paddingValues(50, 52, zero, zero, 12), (float) 14, tabletCharacterSpacing, (float) 140, tabletCharacterSpacing);
    }

    /**
     * All twelve arguments are positional and most are floats, so a swapped pair still compiles
     * without error; keep every call in this exact order.
     */
    public HomeRowSettings(float tileWidth, float startOffset, float defaultRowHeight, float personalRowHeight, float trendingRowHeight, float charactersRowHeight, long titleFontSize, PaddingValues titlePadding, float characterRowStartOffset, float characterRowTopPadding, float characterTileSize, float characterTilePadding) {
        this.tileWidth = tileWidth;
        this.startOffset = startOffset;
        this.defaultRowHeight = defaultRowHeight;
        this.personalRowHeight = personalRowHeight;
        this.trendingRowHeight = trendingRowHeight;
        this.charactersRowHeight = charactersRowHeight;
        this.titleFontSize = titleFontSize;
        this.titlePadding = titlePadding;
        this.characterRowStartOffset = characterRowStartOffset;
        this.characterRowTopPadding = characterRowTopPadding;
        this.characterTileSize = characterTileSize;
        this.characterTilePadding = characterTilePadding;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeRowSettings)) {
            return false;
        }
        HomeRowSettings homeRowSettings = (HomeRowSettings) other;
        // Float fields are compared through Dimensions.areEqual and the font size through
        // TextUnitUtils.areEqual. A new field must be added both here and in hashCode so that
        // equal instances keep hashing alike.
        return Dimensions.areEqual(this.tileWidth, homeRowSettings.tileWidth) && Dimensions.areEqual(this.startOffset, homeRowSettings.startOffset) && Dimensions.areEqual(this.defaultRowHeight, homeRowSettings.defaultRowHeight) && Dimensions.areEqual(this.personalRowHeight, homeRowSettings.personalRowHeight) && Dimensions.areEqual(this.trendingRowHeight, homeRowSettings.trendingRowHeight) && Dimensions.areEqual(this.charactersRowHeight, homeRowSettings.charactersRowHeight) && TextUnitUtils.areEqual(this.titleFontSize, homeRowSettings.titleFontSize) && this.titlePadding.equals(homeRowSettings.titlePadding) && Dimensions.areEqual(this.characterRowStartOffset, homeRowSettings.characterRowStartOffset) && Dimensions.areEqual(this.characterRowTopPadding, homeRowSettings.characterRowTopPadding) && Dimensions.areEqual(this.characterTileSize, homeRowSettings.characterTileSize) && Dimensions.areEqual(this.characterTilePadding, homeRowSettings.characterTilePadding);
    }

    @Override
    public final int hashCode() {
        float tileWidth = this.tileWidth;
        // The running hash starts from tileWidth's hash times 31. Each HashUtils.combine call then
        // folds in the next float with multiplier 31, and the font size goes through
        // LongHashUtils.combine.
        int tileWidthHash = Float.hashCode(tileWidth) * 31;
        int startOffsetHash = HashUtils.combine(this.startOffset, tileWidthHash, 31);
        int defaultRowHash = HashUtils.combine(this.defaultRowHeight, startOffsetHash, 31);
        int personalRowHash = HashUtils.combine(this.personalRowHeight, defaultRowHash, 31);
        int trendingRowHash = HashUtils.combine(this.trendingRowHeight, personalRowHash, 31);
        int charactersRowHash = HashUtils.combine(this.charactersRowHeight, trendingRowHash, 31);
        androidx.compose.ui.unit.TextUnitType[] unitTypes = TextUnitUtils.types;
        int fontSizeHash = LongHashUtils.combine(charactersRowHash, this.titleFontSize, 31);
        int paddingHash = this.titlePadding.hashCode();
        // The tail adds titlePadding's hash and multiplies by 31. It then folds in
        // characterRowStartOffset, characterRowTopPadding and characterTileSize, and finally adds
        // characterTilePadding's hash with no further multiply.
        return Float.hashCode(this.characterTilePadding) + HashUtils.combine(this.characterTileSize, HashUtils.combine(this.characterRowTopPadding, HashUtils.combine(this.characterRowStartOffset, (paddingHash + fontSizeHash) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        String tileWidthText = Dimensions.asString(this.tileWidth);
        String startOffsetText = Dimensions.asString(this.startOffset);
        String defaultRowHeightText = Dimensions.asString(this.defaultRowHeight);
        String personalRowHeightText = Dimensions.asString(this.personalRowHeight);
        String trendingRowHeightText = Dimensions.asString(this.trendingRowHeight);
        String charactersRowHeightText = Dimensions.asString(this.charactersRowHeight);
        String titleFontSizeText = TextUnitUtils.asString(this.titleFontSize);
        String characterRowStartOffsetText = Dimensions.asString(this.characterRowStartOffset);
        String characterRowTopPaddingText = Dimensions.asString(this.characterRowTopPadding);
        String characterTileSizeText = Dimensions.asString(this.characterTileSize);
        String characterTilePaddingText = Dimensions.asString(this.characterTilePadding);
        // Output reads HomeRowSettings(tileWidth=…, startOffset=…, …, characterTilePadding=…).
        // Each label opens the next value, so the helper calls take values and labels alternately
        // and must stay in field order.
        StringBuilder builder = LabelledStringBuilder.start("HomeRowSettings(tileWidth=", tileWidthText, ", startOffset=", startOffsetText, ", defaultRowHeight=");
        StringBuilderHelper.appendPairs(builder, defaultRowHeightText, ", personalRowHeight=", personalRowHeightText, ", trendingRowHeight=");
        StringBuilderHelper.appendPairs(builder, trendingRowHeightText, ", charactersRowHeight=", charactersRowHeightText, ", titleFontSize=");
        builder.append(titleFontSizeText);
        builder.append(", titlePadding=");
        builder.append(this.titlePadding);
        builder.append(", characterRowStartOffset=");
        StringBuilderHelper.appendPairs(builder, characterRowStartOffsetText, ", characterRowTopPadding=", characterRowTopPaddingText, ", characterTileSize=");
        return ProfileStringFormatter.finish(builder, characterTileSizeText, ", characterTilePadding=", characterTilePaddingText, ")");
    }
}
