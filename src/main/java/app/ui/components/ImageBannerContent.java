package app.ui.components;

import kotlin.Unit;

/**
 * Forwards imageSource, caption and style to TileComposablesKt.captionText.
 */
public final class ImageBannerContent implements fp.p_2 {
    public final e0.q_2 imageSource;
    public final String caption;
    public final j3.c0_2 style;
    public final int flags;

    public ImageBannerContent(final e0.q_2 imageSource, final String caption, final j3.c0_2 style, final int flags) {
        this.imageSource = imageSource;
        this.caption = caption;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final f1.q_2 composer = (f1.q_2)o;
        ((Integer)o2).intValue();
        // Bit 0 of flags is set before conversion. For example, 0 becomes 1 and 8 becomes 9.
        final int changed = f1.j3_2.a(this.flags | 0x1);
        TileComposablesKt.captionText(this.imageSource, this.caption, this.style, composer, changed);
        return Unit.INSTANCE;
    }
}
