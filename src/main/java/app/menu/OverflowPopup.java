package app.menu;

import app.menu.model.MenuPopup;
import android.view.View;

/** The popup of a menu's overflow items, shown at its anchor. */
public final class OverflowPopup extends MenuPopup {

  public View anchor;

  public OverflowPopup(View anchor) {
    this.anchor = anchor;
  }

  public void show(int x, int y, boolean useOffsets, boolean showTitle) {
    showing = true;
  }
}
