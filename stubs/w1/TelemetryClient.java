// Stands in for the Play services client that ML Kit's detectors log through; here it only keeps
// the application context, API, options and settings it is built with.
package w1;

import android.content.Context;

public final class TelemetryClient {

  /** The API this client talks to. */
  public static final String TELEMETRY_API = "ClientTelemetry.API";

  public final Context context;
  public final Object api;
  public final u1.ClientOptions options;
  public final s1.ClientSettings settings;

  public TelemetryClient(Context context, Object api, u1.ClientOptions options, s1.ClientSettings settings) {
    this.context = context.getApplicationContext();
    this.api = api;
    this.options = options;
    this.settings = settings;
  }
}
