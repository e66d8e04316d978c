package app.managesubscription;

public final class PlaceholderComposable {
    public static final n1.i_2 content;

    static {
        // Created once when the class loads and shared by every caller.
        CloseDialogButtonContent closeDialogButtonContent = new CloseDialogButtonContent();
        content = new n1.i_2(1065254727, false, closeDialogButtonContent);
    }
}
