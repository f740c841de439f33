// Stands in for AppCompat's Toolbar: only its menu view (b0) and its menu host's providers (H0.Y).
package androidx.appcompat.widget;

import app.menu.host.MenuProviderEntry;
import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar {

  public ActionMenuView b0;
  public final MenuHost H0 = new MenuHost();

  /** Stands in for AppCompat's menu host helper. */
  public static final class MenuHost {
    public final CopyOnWriteArrayList<MenuProviderEntry> Y = new CopyOnWriteArrayList<>();
  }
}
