package app.ui.components;

/**
 * Static holders, each created once when the class is initialised and shared by every caller.
 */
public final class ComposableLambdas {
    public static final n1.i_2 defaultContent;
    public static final n1.i_2 emptyStateContent;
    public static final n1.i_2 errorContent;
    public static final n1.i_2 loadingContent;

    static {
        final EmptyStateBody body = new EmptyStateBody(0);
        emptyStateContent = new n1.i_2(-2097864716, false, body);
        final LoadingBody body2 = new LoadingBody();
        loadingContent = new n1.i_2(-1851759793, false, body2);
        final PlaceholderBody body3 = new PlaceholderBody(0);
        new n1.i_2(-1088207770, false, body3);
        final ErrorBody body4 = new ErrorBody(0);
        errorContent = new n1.i_2(2123263153, false, body4);
        final DividerBody body5 = new DividerBody();
        new n1.i_2(1878419268, false, body5);
        final HeaderBody body6 = new HeaderBody();
        new n1.i_2(-908348567, false, body6);
        final FooterBody body7 = new FooterBody();
        new n1.i_2(921908815, false, body7);
        final DefaultBody body8 = new DefaultBody();
        defaultContent = new n1.i_2(-1809804750, false, body8);
    }
}
