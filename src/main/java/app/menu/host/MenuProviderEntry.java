package app.menu.host;

/** A provider of menu items registered with a menu host. */
public final class MenuProviderEntry {
}
