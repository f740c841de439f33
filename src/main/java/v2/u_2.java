package v2;

import android.content.SharedPreferences;

import app.tasks.TaskCompletionSource;

/**
 * Decides whether crash data is collected: the user's persisted choice, else the manifest's flag,
 * else on. d completes while collection is on.
 */
public final class u_2 {

  public final SharedPreferences a;
  public final Object c = new Object();
  public TaskCompletionSource d = new TaskCompletionSource();
  /** Whether d has been completed. */
  public boolean e;
  /** Whether g came from the manifest rather than the user. */
  public boolean f;
  public Boolean g;

  public u_2(SharedPreferences a, Boolean manifestFlag) {
    this.a = a;
    String key = "firebase_crashlytics_collection_enabled";
    if (a.contains(key)) {
      g = a.getBoolean(key, true);
    } else if (manifestFlag != null) {
      g = manifestFlag;
      f = true;
    }
    if (a()) {
      d.setResult(null);
      e = true;
    }
  }

  public synchronized boolean a() {
    return g == null || g;
  }
}
