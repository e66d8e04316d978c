package app.playlist.rename;

public final class PlaceholderHolder {
    public static final n1.i_2 placeholderState;

    static {
        PlaceholderLambda placeholderLambda = new PlaceholderLambda();
        // Single shared instance, created when the class loads.
        placeholderState = new n1.i_2(-711541813, false, placeholderLambda);
    }
}
