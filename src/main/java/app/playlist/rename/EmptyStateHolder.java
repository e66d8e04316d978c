package app.playlist.rename;

public final class EmptyStateHolder {
    public static final n1.i_2 emptyState;

    static {
        EmptyStateLambda emptyStateLambda = new EmptyStateLambda();
        // Single shared instance, created when the class loads.
        emptyState = new n1.i_2(621021169, false, emptyStateLambda);
    }
}
