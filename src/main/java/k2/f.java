package k2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The app instance and its component registry (d). */
public final class f {

  static volatile f instance;
  public final Components d = new Components();

  /** Starts a new app instance, which replaces any earlier one. */
  public static f b() {
    return instance = new f();
  }

  public static f d() {
    f app = instance;
    if (app == null) {
      throw new IllegalStateException("The app is not initialized in this process.");
    }
    return app;
  }

  /** Checks that this instance has not been replaced. */
  public void a() {
    if (this != instance) {
      throw new IllegalStateException("The app instance was replaced");
    }
  }

  /** The app's components by their class. */
  public static final class Components {

    final Map<Class<?>, Object> byClass = new ConcurrentHashMap<>();

    public Object a(Class<?> type) {
      return byClass.get(type);
    }

    public void b(Class<?> type, Object component) {
      byClass.put(type, component);
    }
  }
}
