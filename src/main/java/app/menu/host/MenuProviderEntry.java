package app.menu.host;

import app.menu.model.MenuModel;

/** A provider of menu items registered with a menu host. */
public interface MenuProviderEntry {

  /** Prepares the menu before its overflow opens. */
  void onPrepareMenu(MenuModel menu);
}
