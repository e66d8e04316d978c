package app.managesubscription;

public final class FooterComposable {
    public static final n1.i_2 content;

    static {
        // Created once when the class loads and shared by every caller.
        YesButtonContent yesButtonContent = new YesButtonContent();
        content = new n1.i_2(726428435, false, yesButtonContent);
    }
}
