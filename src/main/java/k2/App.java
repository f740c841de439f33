package k2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The app instance and its component registry. */
public final class App {

  static volatile App instance;
  public final Components components = new Components();

  /** Starts a new app instance, which replaces any earlier one. */
  public static App initialize() {
    return instance = new App();
  }

  public static App getInstance() {
    App app = instance;
    if (app == null) {
      throw new IllegalStateException("The app is not initialized in this process.");
    }
    return app;
  }

  /** Checks that this instance has not been replaced. */
  public void checkNotReplaced() {
    if (this != instance) {
      throw new IllegalStateException("The app instance was replaced");
    }
  }

  /** The app's components by their class. */
  public static final class Components {

    final Map<Class<?>, Object> byClass = new ConcurrentHashMap<>();

    public Object get(Class<?> type) {
      return byClass.get(type);
    }

    public void put(Class<?> type, Object component) {
      byClass.put(type, component);
    }
  }
}
