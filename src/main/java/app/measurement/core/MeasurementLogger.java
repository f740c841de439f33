package app.measurement.core;

import android.text.TextUtils;
import android.util.Log;

/** The measurement log (tag "FA"), a field per level. */
public final class MeasurementLogger {

  public final Level error = new Level(Log.ERROR), warn = new Level(Log.WARN), verbose = new Level(Log.VERBOSE);

  /** A value, such as an app id, as a message shows it. */
  public static Object formatValue(Object value) {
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
      logWithValues(message, value);
    }

    public void logWithTwoValues(String message, Object a, Object b) {
      logWithValues(message, a, b);
    }

    public void logWithValues(String message, Object... values) {
      log(message + ": " + TextUtils.join(", ", values));
    }
  }
}
