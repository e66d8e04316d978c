package app.navroutes;

public final class StateSubscriber implements sn.g_2, q6.q_2.a_2 {
    public final int kind;
    public final Object target;
    public StateSubscriber(int kind,Object target)
    {
        this.kind = kind;
        this.target = target;
    }
    /**
     * Ignores kind. The target must be an m6.l, and its r field is passed to the listener's A.
     */
    @Override
    public void invoke(final Object o) {
        final m6.l lVar = (m6.l) target;
        final n6.f0_2.c_2 listener = (n6.f0_2.c_2) o;
        listener.A(lVar.r);
    }
    /**
     * All three branches are identical. The target must be a ProfilesEventHandler whatever the
     * kind.
     */
    @Override
    public void accept(final Object o) {
        int i = kind;
        switch (i) {
            case 0: {
                ((ProfilesEventHandler)target).invoke(o);
                return;
            }
            case 1: {
                ((ProfilesEventHandler)target).invoke(o);
                return;
            }
            default: {
                ((ProfilesEventHandler)target).invoke(o);
                return;
            }
        }
    }
}
