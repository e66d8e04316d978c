package app.home;

public final class ComposeConstants {

  /**
   * Built once when the class loads and shared by every user of HomeLoadingContent.
   */
  public static final n1.i_2 placeholderContent;

  static {
    HomeLoadingContent homeLoadingContent = new HomeLoadingContent();
    placeholderContent = new n1.i_2(862155721, false, homeLoadingContent);
  }
}
