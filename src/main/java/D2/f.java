package D2;

import android.content.Context;
import android.util.Log;

import app.platform.I_2;
import app.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * The settings controller: settings are fetched from the server g, parsed by c_2, cached in the
 * file of e and published in h; i holds the task waiting for them.
 */
public final class f {

  public final Context a;
  public final h_2 b;
  public final I_2 c_2;
  public final A3.i_2 e;
  public final SettingsServer g;
  public final AtomicReference<c> h = new AtomicReference<>();
  public final AtomicReference<TaskCompletionSource> i =
      new AtomicReference<>(new TaskCompletionSource());

  public f(Context a, h_2 b, I_2 c_2, A3.i_2 e, SettingsServer g) {
    this.a = a;
    this.b = b;
    this.c_2 = c_2;
    this.e = e;
    this.g = g;
  }

  public static void p(JSONObject json, String message) {
    if (Log.isLoggable("CrashReporter", 3)) {
      Log.d("CrashReporter", message + json);
    }
  }
}
