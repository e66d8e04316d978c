package app.tiles;

import com.jalromex.sleepstories.networking.restapi.content.CrossAppsPromotionContent;

/**
 * variant picks the branch, and captured must have the type that branch casts to, or invoke throws
 * ClassCastException.
 */
public final class PromoPanelAction implements fp.a_2 {
    public final int variant;
    public final Object captured;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Integer.valueOf(((CrossAppsPromotionContent) this.captured).getPromoPanels().size());
            default:
                // Any variant other than 0 lands here.
                w0.i_2 i = (w0.i_2) this.captured;
                i.R.p();
                return Boolean.TRUE;
        }
    }

    public PromoPanelAction(int i, Object obj) {
        this.variant = i;
        this.captured = obj;
    }
}
