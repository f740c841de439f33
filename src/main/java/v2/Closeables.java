package v2;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

public final class Closeables {

  /** Closes closeable if any, logging message instead of throwing. */
  public static void closeOrLog(Closeable closeable, String message) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
        Log.e("CrashReporter", message, e);
      }
    }
  }
}
