/*
 * Wraps a Handler on the given looper. assertOnWorkerThread throws unless the caller's looper is
 * that same looper.
 */
package app.measurement.core;

import android.os.Handler;
import android.os.Looper;

/** The looper thread that runs all measurement work. */
public final class WorkScheduler {

  public final Handler handler;

  public WorkScheduler(Looper worker) {
    handler = new Handler(worker);
  }

  public void assertOnWorkerThread() {
    if (Looper.myLooper() != handler.getLooper()) {
      throw new IllegalStateException("Call expected from worker thread");
    }
  }
}
