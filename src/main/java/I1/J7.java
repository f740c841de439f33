/*
 * Thin wrappers over android.util.Log: a logs at debug level, and j logs warnings with a
 * throwable.
 */
package I1;

import android.util.Log;

/** Camera logger. */
public final class J7 {

  public static void a(String tag, String msg) {
    Log.d(tag, msg);
  }

  public static void j(String tag, String msg, Throwable t) {
    Log.w(tag, msg, t);
  }
}
