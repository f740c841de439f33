package app.menu.model;

/** A popup showing a menu. */
public class MenuPopup {

  protected boolean showing;

  public boolean isShowing() {
    return showing;
  }
}
