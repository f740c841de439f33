package i;

/**
 * One class in several roles, like DispatchHandler: a system UI style (fields a to g in the order
 * of the constructor) or the crash reporter's user metadata (g the user id, b the worker).
 */
public final class T0 {

  public Object a;
  public Object b;
  public Object c;
  public Object d;
  public Object e;
  public Object f;
  public Object g;

  public T0(Integer statusBarColor, J3.d_2 statusBarIconBrightness, Boolean statusBarContrastEnforced,
      Integer navigationBarColor, J3.d_2 navigationBarIconBrightness, Integer navigationBarDividerColor,
      Boolean navigationBarContrastEnforced) {
    a = statusBarColor;
    b = statusBarIconBrightness;
    c = statusBarContrastEnforced;
    d = navigationBarColor;
    e = navigationBarIconBrightness;
    f = navigationBarDividerColor;
    g = navigationBarContrastEnforced;
  }

  /** The crash reporter's user metadata, persisted to the preferences a by the worker b. */
  public T0(android.content.SharedPreferences prefs, w2.CrashWorkers worker) {
    a = prefs;
    b = worker;
    g = new java.util.concurrent.atomic.AtomicMarkableReference<String>(null, false);
  }
}
