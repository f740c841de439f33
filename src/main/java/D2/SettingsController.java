package D2;

import android.content.Context;
import android.util.Log;

import app.platform.I_2;
import app.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * The settings controller: settings are fetched from the server, parsed by parser, cached in the
 * file of cacheFile and published in settings; settingsTask holds the task waiting for them.
 */
public final class SettingsController {

  public final Context context;
  public final SettingsRequest request;
  public final I_2 parser;
  public final A3.i_2 cacheFile;
  public final SettingsServer server;
  public final AtomicReference<Settings> settings = new AtomicReference<>();
  public final AtomicReference<TaskCompletionSource> settingsTask =
      new AtomicReference<>(new TaskCompletionSource());

  public SettingsController(Context context, SettingsRequest request, I_2 parser, A3.i_2 cacheFile, SettingsServer server) {
    this.context = context;
    this.request = request;
    this.parser = parser;
    this.cacheFile = cacheFile;
    this.server = server;
  }

  public static void logSettings(JSONObject json, String message) {
    if (Log.isLoggable("CrashReporter", Log.DEBUG)) {
      Log.d("CrashReporter", message + json);
    }
  }
}
