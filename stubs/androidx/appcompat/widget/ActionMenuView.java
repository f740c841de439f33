// Stands in for AppCompat's ActionMenuView: only its presenter (t0) and its item click listener (u0).
package androidx.appcompat.widget;

import app.menu.OverflowPresenter;
import app.platform.MenuClickBridge;

public class ActionMenuView {

  public OverflowPresenter t0;
  public MenuClickBridge u0;
}
