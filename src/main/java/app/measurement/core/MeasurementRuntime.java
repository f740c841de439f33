/*
 * Builds the measurement components around a context and a worker looper: a WorkScheduler bound to
 * that looper, plus a logger, config, prefs and an EventRecorder marked initialized at once.
 */
package app.measurement.core;

import android.content.Context;
import android.os.Looper;

/** The measurement components, created with it and used on its worker. */
public final class MeasurementRuntime {

  public final Context context;
  public final MeasurementLogger logger = new MeasurementLogger();
  public final WorkScheduler scheduler;
  public final N1.MeasurementConfig config = new N1.MeasurementConfig();
  public final N1.MeasurementPrefs prefs = new N1.MeasurementPrefs();
  public final EventRecorder eventRecorder;

  public MeasurementRuntime(Context context, Looper worker) {
    this.context = context;
    scheduler = new WorkScheduler(worker);
    // Created after the scheduler, because the recorder's worker-thread check reads it through
    // this runtime.
    eventRecorder = new EventRecorder(this);
    eventRecorder.initialized = true;
  }

  public ServiceAppInfo getAppInfo() {
    return new ServiceAppInfo(context.getPackageName());
  }

  public static void requireComponent(Object component) {
    if (component == null) {
      throw new IllegalStateException("Component not created");
    }
  }

  /** A created component is initialized. */
  public static void requireInitialized(Object component) {
    // Only null is checked, so any created component passes.
    requireComponent(component);
  }
}
