package app.onboarding;

import f1.j3_2;

import kotlin.Unit;

/**
 * Draws drawSpotlight with the captured modifier and profile state.
 */
public final class ProfileNameContent implements fp.p_2 {
    public final u1.j_2 sessionState;
    public final TileGroupMapFunction profileState;
    public final int changedFlags;

    public ProfileNameContent(u1.j_2 modifier, TileGroupMapFunction tileGroupMapFunction, int changedFlags) {
        this.sessionState = modifier;
        this.profileState = tileGroupMapFunction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f1.q_2 composer = (f1.q_2) obj;
        ((Integer) obj2).intValue();
        // Setting bit 1 before j3_2.a turns 0 into 1 and leaves odd values unchanged.
        ChooseYourMoshlingCarouselKt.drawSpotlight(this.sessionState, this.profileState, composer, j3_2.a(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
