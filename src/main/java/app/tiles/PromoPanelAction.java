package app.tiles;

import com.jalromex.sleepstories.networking.restapi.content.CrossAppsPromotionContent;
import kotlin.jvm.functions.Function0;

/**
 * Gives the number of promo panels of the captured content (variant 0). The library lambda the
 * shrinker merged into this class as its other variant (a Compose focus internal) is taken out.
 */
public final class PromoPanelAction implements Function0 {
    public final int variant;
    public final Object captured;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default:
                return Integer.valueOf(((CrossAppsPromotionContent) this.captured).getPromoPanels().size());
        }
    }

    public PromoPanelAction(int i, Object obj) {
        this.variant = i;
        this.captured = obj;
    }
}
