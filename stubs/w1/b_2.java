// Stands in for the Play services client that ML Kit's detectors log through; here it only keeps
// the application context, API, options and settings it is built with.
package w1;

import android.content.Context;

public final class b_2 {

  /** The API this client talks to. */
  public static final String i = "ClientTelemetry.API";

  public final Context a;
  public final Object b;
  public final u1.o_2 c;
  public final s1.f d;

  public b_2(Context context, Object api, u1.o_2 options, s1.f settings) {
    this.a = context.getApplicationContext();
    this.b = api;
    this.c = options;
    this.d = settings;
  }
}
