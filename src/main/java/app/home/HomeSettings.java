/*
 * Bundles the sizes, offsets and paddings that lay out the home screen: header, avatar,
 * recommendation card and pedestal, moshling positions, speech bubble, favourites carousel, upsell
 * banner and footer. The nested defaults factory builds one instance from fixed values plus the
 * screen width, and only the carousel settings take that width. Instances are immutable, and
 * equals, hashCode and toString are written out field by field, so two instances built from the
 * same values compare equal.
 */
package app.home;

import androidx.lifecycle.z0_2;

import androidx.compose.ui.unit.TextUnitKt;
import app.tiles.FavouritesCarouselSettings;
import hashing.HashUtils;
import hashing.LongHashUtils;
import layout.PaddingFactory;
import androidx.compose.foundation.layout.PaddingValues;
import unit.Dimensions;
import unit.DpSizes;
import unit.TextUnits;

/**
 * Apart from headerAspectRatio, which is a plain ratio, the float fields hold Dp values as raw
 * floats. The long fields hold packed values: a TextUnit for the title font and DpSizes for the
 * sign and character sizes.
 */
public final class HomeSettings {

    public final float footerCharacterTopOffset;
    public final float footerHeight;
    /**
     * The defaults set 512 here against 450 for footerHeight, which is 62 more.
     */
    public final float footerHeightWithMiniPlayerPadding;
    public final float footerSignTopOffset;
    public final float footerSubtitleTopOffset;
    public final float footerTextBackgroundTopOffset;
    public final float footerTextCharacterTopOffset;
    public final float footerTransitionHeight;
    public final float footerSignTextTopOffset;
    /**
     * This is a unitless ratio, so equals compares it with Float.compare and toString prints it
     * raw instead of through Dimensions.
     */
    public final float headerAspectRatio;
    public final float avatarSize;
    /**
     * With the defaults, the recommendation card is 144 wide by 192 tall.
     */
    public final float recommendationHeight;
    public final float recommendationWidth;
    public final float pedestalWidth;
    public final float pedestalHeight;
    public final float pedestalStart;
    /**
     * Compared with equals and hashed with hashCode, so this field, the speech-bubble padding and
     * the carousel settings must be non-null, or equals and hashCode throw NullPointerException.
     */
    public final PaddingValues recommendationPadding;
    public final float recommendationTopTextPadding;
    public final float recommendationBottomTextPadding;
    public final float moshlingStaticStart;
    public final float moshlingLottieStart;
    public final float moshlingBottom;
    public final PaddingValues speechBubblePadding;
    /**
     * Carries the screen width given to the defaults factory, and is compared and hashed through
     * its own equals and hashCode.
     */
    public final FavouritesCarouselSettings carouselSettings;
    public final float upsellBannerHeight;
    public final float upsellBannerPadding;
    public final float footerStartOffset;
    /**
     * A packed TextUnit long built with TextUnitKt.getSp; equals and toString go through TextUnits
     * rather than comparing the long directly.
     */
    public final long footerTitleFontSize;
    /**
     * A packed DpSize long; DpSizes handles equality and formatting, and hashCode folds the whole
     * long in through LongHashUtils.
     */
    public final long footerSignSize;
    public final long footerCharacterSize;

    /**
     * Takes 30 arguments by position, most of them floats, so swapping two of the same type still
     * compiles. The parameter order differs from the field declaration order, and the first
     * parameter, aspectRatio, is stored as headerAspectRatio.
     */
    public HomeSettings(
            float aspectRatio,
            float avatarSize,
            float recommendationHeight,
            float recommendationWidth,
            float pedestalStart,
            float pedestalHeight,
            float pedestalWidth,
            PaddingValues recommendationPadding,
            float recommendationTopTextPadding,
            float recommendationBottomTextPadding,
            float moshlingStaticStart,
            float moshlingLottieStart,
            float moshlingBottom,
            PaddingValues speechBubblePadding,
            FavouritesCarouselSettings carouselSettings,
            float upsellBannerHeight,
            float upsellBannerPadding,

            // footer
            float footerHeight,
            float footerHeightWithMiniPlayerPadding,
            long footerTitleFontSize,
            float footerStartOffset,
            float footerTransitionHeight,
            float footerSignTopOffset,
            long footerSignSize,
            long footerCharacterSize,
            float footerTextBackgroundTopOffset,
            float footerTextCharacterTopOffset,
            float footerCharacterTopOffset,
            float footerSubtitleTopOffset,
            float footerSignTextTopOffset) {
        // Each argument is stored as given with no validation, so negative or NaN values pass
        // through unchanged.
        this.headerAspectRatio = aspectRatio;
        this.avatarSize = avatarSize;
        this.recommendationHeight = recommendationHeight;
        this.recommendationWidth = recommendationWidth;
        this.pedestalStart = pedestalStart;
        this.pedestalHeight = pedestalHeight;
        this.pedestalWidth = pedestalWidth;
        this.recommendationPadding = recommendationPadding;
        this.recommendationTopTextPadding = recommendationTopTextPadding;
        this.recommendationBottomTextPadding = recommendationBottomTextPadding;
        this.moshlingStaticStart = moshlingStaticStart;
        this.moshlingLottieStart = moshlingLottieStart;
        this.moshlingBottom = moshlingBottom;
        this.speechBubblePadding = speechBubblePadding;
        this.carouselSettings = carouselSettings;
        this.upsellBannerHeight = upsellBannerHeight;
        this.upsellBannerPadding = upsellBannerPadding;
        this.footerHeight = footerHeight;
        this.footerHeightWithMiniPlayerPadding = footerHeightWithMiniPlayerPadding;
        this.footerTitleFontSize = footerTitleFontSize;
        this.footerStartOffset = footerStartOffset;
        this.footerTransitionHeight = footerTransitionHeight;
        this.footerSignTopOffset = footerSignTopOffset;
        this.footerSignSize = footerSignSize;
        this.footerCharacterSize = footerCharacterSize;
        this.footerTextBackgroundTopOffset = footerTextBackgroundTopOffset;
        this.footerTextCharacterTopOffset = footerTextCharacterTopOffset;
        this.footerCharacterTopOffset = footerCharacterTopOffset;
        this.footerSubtitleTopOffset = footerSubtitleTopOffset;
        this.footerSignTextTopOffset = footerSignTextTopOffset;
    }

    /**
     * Holds the factory for the stock values and has no state of its own.
     */
    public static final class HomeSettingsDefaults {

        /**
         * Builds the stock settings. screenWidth goes only into the carousel settings, together
         * with 1.3f, 0.8f and 10, and every other value is a fixed constant, so the result depends
         * on the screen only through the carousel.
         */
        public static HomeSettings create(float screenWidth) {
            PaddingValues recommendationPadding = PaddingFactory.paddingValues(0.0f, 0.0f, 25, 35, 3);
            // This 30 is used only as footerCharacterTopOffset further down.
            float carouselSidePadding = 30;
            // This 20 is shared by upsellBannerPadding and footerStartOffset, so changing it moves
            // both.
            float footnoteTextSize = 20;
            // Passed twice to the speech-bubble padding, as its first and third arguments, so
            // those two always stay equal.
            float footnotePadding = 70;
            PaddingValues speechBubblePadding = PaddingFactory.paddingValues(footnotePadding, 50, footnotePadding, 0.0f, 8);
            // The footer sizes are written as differences. footerSignSize gets 256 - 40 = 216 and
            // 207 - 56 = 151, and footerCharacterSize gets 234 - 80 = 154 and 264 - 80 = 184; each
            // pair is handed to z0_2.a.
            return new HomeSettings(
                    /* aspectRatio */ 1.1f,
                    /* avatarSize */ 141,
                    /* recommendationHeight */ 192,
                    /* recommendationWidth */ 144,
                    /* pedestalStart */ 0,
                    /* pedestalHeight */ 125,
                    /* pedestalWidth */ 200,
                    /* recommendationPadding */ recommendationPadding,
                    /* recommendationTopTextPadding */ 5,
                    /* recommendationBottomTextPadding */ 7,
                    /* moshlingStaticStart */ 30,
                    /* moshlingLottieStart */ 20,
                    /* moshlingBottom */ 60,
                    /* speechBubblePadding */ speechBubblePadding,
                    new FavouritesCarouselSettings(screenWidth, 1.3f, 0.8f, 10),
                    /* upsellBannerHeight */ 128,
                    /* upsellBannerPadding */ footnoteTextSize,

                    /* footerHeight */ 450,
                    /* footerHeightWithMiniPlayerPadding */ 512,
                    /* footerTitleFontSize */ TextUnitKt.getSp(20),
                    /* footerStartOffset */ footnoteTextSize,
                    /* footerTransitionHeight */ 64,
                    /* footerSignTopOffset */ 173,
                    /* footerSignSize */ z0_2.a(256 - 40, 207 - 56),
                    /* footerCharacterSize */ z0_2.a(234 - 80, 264 - 80),
                    /* footerTextBackgroundTopOffset */ 264,
                    /* footerTextCharacterTopOffset */ 173,
                    /* footerCharacterTopOffset */ carouselSidePadding,
                    /* footerSubtitleTopOffset */ 110,
                    /* footerSignTextTopOffset */ 32
            );
        }

    }

    /**
     * Compares the same 30 fields that hashCode reads. A field added to the class must be added to
     * equals, hashCode and toString together, or equal instances could hash differently.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, and because the class is final, no subclass can break
        // symmetry.
        if (!(o instanceof HomeSettings)) return false;
        HomeSettings that = (HomeSettings) o;
        // Dp floats go through Dimensions.areEqual and packed longs through TextUnits or DpSizes
        // rather than ==. The && chain stops at the first field that differs.
        return Float.compare(headerAspectRatio, that.headerAspectRatio) == 0 &&
                Dimensions.areEqual(avatarSize, that.avatarSize) &&
                Dimensions.areEqual(recommendationHeight, that.recommendationHeight) &&
                Dimensions.areEqual(recommendationWidth, that.recommendationWidth) &&
                Dimensions.areEqual(pedestalStart, that.pedestalStart) &&
                Dimensions.areEqual(pedestalHeight, that.pedestalHeight) &&
                Dimensions.areEqual(pedestalWidth, that.pedestalWidth) &&
                recommendationPadding.equals(that.recommendationPadding) &&
                Dimensions.areEqual(recommendationTopTextPadding, that.recommendationTopTextPadding) &&
                Dimensions.areEqual(recommendationBottomTextPadding, that.recommendationBottomTextPadding) &&
                Dimensions.areEqual(moshlingStaticStart, that.moshlingStaticStart) &&
                Dimensions.areEqual(moshlingLottieStart, that.moshlingLottieStart) &&
                Dimensions.areEqual(moshlingBottom, that.moshlingBottom) &&
                speechBubblePadding.equals(that.speechBubblePadding) &&
                carouselSettings.equals(that.carouselSettings) &&
                Dimensions.areEqual(upsellBannerHeight, that.upsellBannerHeight) &&
                Dimensions.areEqual(upsellBannerPadding, that.upsellBannerPadding) &&
                Dimensions.areEqual(footerHeight, that.footerHeight) &&
                Dimensions.areEqual(footerHeightWithMiniPlayerPadding, that.footerHeightWithMiniPlayerPadding) &&
                TextUnits.areEqual(footerTitleFontSize, that.footerTitleFontSize) &&
                Dimensions.areEqual(footerStartOffset, that.footerStartOffset) &&
                Dimensions.areEqual(footerTransitionHeight, that.footerTransitionHeight) &&
                Dimensions.areEqual(footerSignTopOffset, that.footerSignTopOffset) &&
                DpSizes.areEqual(footerSignSize, that.footerSignSize) &&
                DpSizes.areEqual(footerCharacterSize, that.footerCharacterSize) &&
                Dimensions.areEqual(footerTextBackgroundTopOffset, that.footerTextBackgroundTopOffset) &&
                Dimensions.areEqual(footerTextCharacterTopOffset, that.footerTextCharacterTopOffset) &&
                Dimensions.areEqual(footerCharacterTopOffset, that.footerCharacterTopOffset) &&
                Dimensions.areEqual(footerSubtitleTopOffset, that.footerSubtitleTopOffset) &&
                Dimensions.areEqual(footerSignTextTopOffset, that.footerSignTextTopOffset);
    }

    /**
     * Folds the fields into one int in the same order as equals, multiplying by 31 between steps.
     * Floats go through HashUtils.combine, packed longs through LongHashUtils.combine, and objects
     * are folded in by adding their hashCode and then multiplying.
     */
    @Override
    public int hashCode() {
        // The seed is the aspect ratio's hash already multiplied by 31, which matches the (hash +
        // result) * 31 steps used for the object fields below.
        int result = Float.hashCode(headerAspectRatio) * 31;
        result = HashUtils.combine(avatarSize, result, 31);
        result = HashUtils.combine(recommendationHeight, result, 31);
        result = HashUtils.combine(recommendationWidth, result, 31);
        result = HashUtils.combine(pedestalStart, result, 31);
        result = HashUtils.combine(pedestalHeight, result, 31);
        result = HashUtils.combine(pedestalWidth, result, 31);
        // Object fields contribute (their hashCode + result) * 31; for example, a padding hash of
        // 5 with a result of 100 gives 105 * 31 = 3255.
        result = (recommendationPadding.hashCode() + result) * 31;
        result = HashUtils.combine(recommendationTopTextPadding, result, 31);
        result = HashUtils.combine(recommendationBottomTextPadding, result, 31);
        result = HashUtils.combine(moshlingStaticStart, result, 31);
        result = HashUtils.combine(moshlingLottieStart, result, 31);
        result = HashUtils.combine(moshlingBottom, result, 31);
        result = (speechBubblePadding.hashCode() + result) * 31;
        result = (carouselSettings.hashCode() + result) * 31;
        result = HashUtils.combine(upsellBannerHeight, result, 31);
        result = HashUtils.combine(upsellBannerPadding, result, 31);
        result = HashUtils.combine(footerHeight, result, 31);
        result = HashUtils.combine(footerHeightWithMiniPlayerPadding, result, 31);
        // static read; the value itself is not used
        androidx.compose.ui.unit.TextUnitType[] textUnitKinds = TextUnits.types;
        // Long-valued fields use LongHashUtils.combine, which takes result first and the value
        // second, the reverse of the HashUtils.combine order.
        result = LongHashUtils.combine(result, footerTitleFontSize, 31);
        result = HashUtils.combine(footerStartOffset, result, 31);
        result = HashUtils.combine(footerTransitionHeight, result, 31);
        result = HashUtils.combine(footerSignTopOffset, result, 31);
        result = LongHashUtils.combine(result, footerSignSize, 31);
        result = LongHashUtils.combine(result, footerCharacterSize, 31);
        result = HashUtils.combine(footerTextBackgroundTopOffset, result, 31);
        result = HashUtils.combine(footerTextCharacterTopOffset, result, 31);
        result = HashUtils.combine(footerCharacterTopOffset, result, 31);
        result = HashUtils.combine(footerSubtitleTopOffset, result, 31);
        // The final field is added without a trailing multiply, so it ends the chain.
        return Float.hashCode(footerSignTextTopOffset) + result;
    }

    /**
     * Builds a data-class-style dump. Dp, TextUnit and DpSize fields go through their format
     * helpers instead of printing as raw floats or packed longs.
     */
    @Override
    public String toString() {
        return "HomeSettings(" +
                "headerAspectRatio=" + headerAspectRatio +
                ", avatarSize=" + Dimensions.format(avatarSize) +
                ", recommendationHeight=" + Dimensions.format(recommendationHeight) +
                ", recommendationWidth=" + Dimensions.format(recommendationWidth) +
                ", pedestalStart=" + Dimensions.format(pedestalStart) +
                ", pedestalHeight=" + Dimensions.format(pedestalHeight) +
                ", pedestalWidth=" + Dimensions.format(pedestalWidth) +
                ", recommendationPadding=" + recommendationPadding +
                ", recommendationTopTextPadding=" + Dimensions.format(recommendationTopTextPadding) +
                ", recommendationBottomTextPadding=" + Dimensions.format(recommendationBottomTextPadding) +
                ", moshlingStaticStart=" + Dimensions.format(moshlingStaticStart) +
                ", moshlingLottieStart=" + Dimensions.format(moshlingLottieStart) +
                ", moshlingBottom=" + Dimensions.format(moshlingBottom) +
                ", speechBubblePadding=" + speechBubblePadding +
                ", carouselSettings=" + carouselSettings +
                ", upsellBannerHeight=" + Dimensions.format(upsellBannerHeight) +
                ", upsellBannerPadding=" + Dimensions.format(upsellBannerPadding) +
                ", footerHeight=" + Dimensions.format(footerHeight) +
                ", footerHeightWithMiniPlayerPadding=" + Dimensions.format(footerHeightWithMiniPlayerPadding) +
                ", footerTitleFontSize=" + TextUnits.format(footerTitleFontSize) +
                ", footerStartOffset=" + Dimensions.format(footerStartOffset) +
                ", footerTransitionHeight=" + Dimensions.format(footerTransitionHeight) +
                ", footerSignTopOffset=" + Dimensions.format(footerSignTopOffset) +
                ", footerSignSize=" + DpSizes.format(footerSignSize) +
                ", footerCharacterSize=" + DpSizes.format(footerCharacterSize) +
                ", footerTextBackgroundTopOffset=" + Dimensions.format(footerTextBackgroundTopOffset) +
                ", footerTextCharacterTopOffset=" + Dimensions.format(footerTextCharacterTopOffset) +
                ", footerCharacterTopOffset=" + Dimensions.format(footerCharacterTopOffset) +
                ", footerSubtitleTopOffset=" + Dimensions.format(footerSubtitleTopOffset) +
                ", footerSignTextTopOffset=" + Dimensions.format(footerSignTextTopOffset) +
                ")";
    }
}
