package app.menu;

import app.menu.model.MenuModel;
import app.menu.model.MenuPopup;
import android.view.View;

/** Presents a menu's overflow items in a popup. */
public final class OverflowPresenter {

  public MenuModel menu;
  /** The view the menu is shown in. */
  public View hostView;
  public MenuPopup overflowPopup;
  /** The open posted but not yet run. */
  public Runnable pendingOpen;
}
