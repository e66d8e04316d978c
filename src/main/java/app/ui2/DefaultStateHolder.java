package app.ui2;

/**
 * Holds the composable lambda instance for the default state.
 */
public final class DefaultStateHolder {
    public static final n1.i_2 DefaultState;

    static {
        // Built once when the class loads, so every reader of DefaultState shares this single
        // instance.
        DefaultStateContent content = new DefaultStateContent(0);
        DefaultState = new n1.i_2(-351579239, false, content);
    }
}
