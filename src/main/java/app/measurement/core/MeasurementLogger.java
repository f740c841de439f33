package app.measurement.core;

import android.text.TextUtils;
import android.util.Log;

/** The measurement log (tag "FA"), a field per level. */
public final class MeasurementLogger {

  public final Level error = new Level(Log.ERROR), g0 = new Level(Log.WARN), verbose = new Level(Log.VERBOSE);

  /** A value, such as an app id, as a message shows it. */
  public static Object u(Object value) {
    return value;
  }

  /** Values follow the message after ": ". */
  public static final class Level {
    final int priority;

    Level(int priority) {
      this.priority = priority;
    }

    public void log(String message) {
      Log.println(priority, "FA", message);
    }

    public void logWithValue(Object value, String message) {
      d(message, value);
    }

    public void c(String message, Object a, Object b) {
      d(message, a, b);
    }

    public void d(String message, Object... values) {
      log(message + ": " + TextUtils.join(", ", values));
    }
  }
}
