package app.playlist.rename;

import app.interactive.PairFactory;

public final class DefaultStateHolder {
    public static final n1.i_2 defaultState;

    static {
        PairFactory pairFactory = new PairFactory(1);
        // PairFactory with argument 1 supplies the body. The instance is created once at class
        // load.
        defaultState = new n1.i_2(-1215815870, false, pairFactory);
    }
}
