package app.menu.model;

import app.library.version.ObjectRef;

/** A menu's items; menuView holds the menu view that shows them. */
public final class MenuModel {

  public ObjectRef menuView;
}
