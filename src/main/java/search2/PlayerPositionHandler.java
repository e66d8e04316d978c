/*
 * One-argument function whose behaviour depends on variant. 0 maps a Story through
 * SearchMapperKt.mapStory. Any other value calls d on the value held by f2_2.b for a y0_2 object,
 * then acts only if that object's B field changed.
 */
package search2;

import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.domain.search.SearchMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import s1.w_2;

import w.f2_2;
import w.y0_2;

public final class PlayerPositionHandler implements Function1 {
    public final int variant;

    public PlayerPositionHandler(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return SearchMapperKt.mapStory((Story) obj);
            default:
                y0_2 player = (y0_2) obj;
                long previous = player.B;
                ((w_2) f2_2.b.getValue()).d(player, f2_2.a, player.C);
                long current = player.B;
                // When B is unchanged nothing more runs; when J is null the only possible action
                // is Q, and only if the new B is nonzero.
                if (previous != current) {
                    y0_2.a_2 animation = player.J;
                    if (animation != null) {
                        if (animation.a > current) {
                            player.N();
                        } else {
                            animation.g = current;
                            if (animation.b == null) {
                                // Example: B goes from 100 to 200, J.a is 150 and e.a(0) gives
                                // 0.25, so g becomes 200 and, because b is null, h becomes c(0.75
                                // * 200) = c(150).
                                animation.h = hp.a_2.c((1.0 - animation.e.a(0)) * player.B);
                            }
                        }
                    } else if (current != 0) {
                        player.Q();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
