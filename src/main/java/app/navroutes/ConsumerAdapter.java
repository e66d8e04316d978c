/*
 * Serves both as an RxJava Consumer and as a q6.q_2.a_2 callback. As a Consumer, kind 0 sends each
 * value to a ProfileEventCallback target and any other kind sends it to a SwitchCallback. As the
 * callback, it reports the stored Timeline to a player listener.
 */
package app.navroutes;

import androidx.media3.common.Timeline;

import ui.textmenu.SwitchCallback;

import v8.x0_2;
import v8.y0_2;
import io.reactivex.rxjava3.functions.Consumer;

public final class ConsumerAdapter implements Consumer, q6.q_2.a_2
{
    public final int kind;
    public final Object target;
    public ConsumerAdapter(final int _kind,final Object _target)
    {
        this.kind = _kind;
        this.target = _target;
    }
    public ConsumerAdapter(y0_2 _target,x0_2 extra)
    {
        // This constructor fixes kind at 2, which accept routes to the SwitchCallback branch.
        kind = 2;
        target = _target;
    }
    /**
     * Ignores kind. The target must be a Timeline, and it is passed to onTimelineChanged with 1.
     */
    @Override
    public void invoke(final Object o_1) {
        final Timeline source = (Timeline) target;
        ((androidx.media3.common.Player.Listener) o_1).onTimelineChanged(source, 1);
    }
    @Override
    public void accept(final Object o) {
        switch (kind) {
            case 0: {

                ((ProfileEventCallback)target).invoke(o);
                return;
            }
            default: {

                ((SwitchCallback)target).invoke(o);
                return;
            }
        }
    }
}
