package app.platform;

/** Hands menu item clicks of a menu view to the toolbar that owns it. */
public final class MenuClickBridge {

  public final Object owner;

  public MenuClickBridge(Object owner) {
    this.owner = owner;
  }
}
