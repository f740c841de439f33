package v2;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

public final class g_2 {

  /** Closes closeable if any, logging message instead of throwing. */
  public static void b(Closeable closeable, String message) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
        Log.e("CrashReporter", message, e);
      }
    }
  }
}
