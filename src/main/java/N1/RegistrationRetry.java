package N1;

import android.os.Handler;
import app.measurement.core.EventRecorder;
import app.measurement.core.MeasurementRuntime;

/** A delayed run on the worker; kind 1, the only one, registers the next trigger URI. */
public final class RegistrationRetry implements Runnable {

  final EventRecorder recorder;
  final Handler worker;

  public RegistrationRetry(EventRecorder recorder, MeasurementRuntime runtime, int kind) {
    this.recorder = recorder;
    worker = runtime.scheduler.handler;
  }

  /** A pending run is replaced. */
  public void schedule(long delayMs) {
    worker.removeCallbacks(this);
    worker.postDelayed(this, delayMs);
  }

  public void run() {
    recorder.registerNextTriggerUri();
  }
}
