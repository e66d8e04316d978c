package app.landing;

import kotlin.Unit;

/**
 * Redraws ActivityRowItem with the captured modifier, title and subtitle, always passing the fixed
 * value 7.
 */
public final class LayoutStringAction implements fp.p_2 {
    public final u1.j_2 modifier;
    public final String title;
    public final String subtitle;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f1.q_2 composer = (f1.q_2) obj;
        ((Integer) obj2).intValue();
        LandingPageKt.ActivityRowItem(this.modifier, this.title, this.subtitle, composer, f1.j3_2.a(7));
        return Unit.INSTANCE;
    }

    public LayoutStringAction(u1.j_2 modifier, String title, String subtitle, int i) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
    }
}
