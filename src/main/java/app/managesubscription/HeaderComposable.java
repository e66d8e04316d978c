package app.managesubscription;

public final class HeaderComposable {
    public static final n1.i_2 content;

    static {
        // Created once when the class loads and shared by every caller.
        CloseButtonContent closeButtonContent = new CloseButtonContent();
        content = new n1.i_2(-313096183, false, closeButtonContent);
    }
}
