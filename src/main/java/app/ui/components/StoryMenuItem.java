/*
 * An immutable holder of an icon resource id, a title and a subtitle; the constructor takes
 * iconRes first.
 */
package app.ui.components;

public final class StoryMenuItem {
    public final String title;
    public final String subtitle;
    public final int iconRes;

    public StoryMenuItem(int iconRes, String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
    }
}
