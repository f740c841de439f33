/*
 * Keeps a queue of trigger URI entries and registers the head with MeasurementManager from the
 * worker thread, with at most one registration in flight. The platform completes a
 * TriggerUriFuture, and its completion posts a TaskRunner to the worker handler; that runner
 * carries a DispatchHandler holding this recorder and the entry.
 */
package app.measurement.core;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.os.Build;
import app.measurement.tasks.TaskRunner;
import app.measurement.tasks.TriggerUriFuture;
import app.platform.DispatchHandler;
import java.util.ArrayDeque;

/** Records events; registers queued trigger URIs with the platform one at a time. */
public final class EventRecorder {

  public final Object host;
  public boolean initialized, registrationInFlight;
  /** The last failure came while in the background. */
  public boolean l0;
  public int registrationAttempts = 1;
  public DispatchHandler eventInterceptor;
  public N1.RegistrationRetry i0;
  final ArrayDeque<TriggerUriEntry> queue = new ArrayDeque<>();

  public EventRecorder(MeasurementRuntime host) {
    this.host = host;
  }

  public ArrayDeque<TriggerUriEntry> K() {
    return queue;
  }

  public void checkOnWorkerThread() {
    ((MeasurementRuntime) host).scheduler.assertOnWorkerThread();
  }

  public void checkInitialized() {
    if (!initialized) {
      throw new IllegalStateException("Not initialized");
    }
  }

  /** The outcome runs on the worker: TaskRunner 0, or onFailure. Before API 33 URIs wait. */
  public void registerNextTriggerUri() {
    checkOnWorkerThread();
    // On return the entry stays queued: a running registration, an empty queue or an API level
    // below 33 all leave it for a later call.
    if (registrationInFlight || queue.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      return;
    }
    TriggerUriEntry next = queue.poll();
    // Set before the platform call, so a second call returns early until the flag is cleared.
    registrationInFlight = true;
    MeasurementRuntime runtime = (MeasurementRuntime) host;
    TriggerUriFuture future = new TriggerUriFuture();
    TaskRunner outcome = new TaskRunner(0, future, new DispatchHandler(26, this, next));
    future.whenComplete((result, failure) -> runtime.scheduler.handler.post(outcome));
    // Runnable::run runs the outcome on whatever thread the platform calls it from; whenComplete
    // then moves the result handling onto the worker.
    MeasurementManager.get(runtime.context).registerTrigger(Uri.parse(next.uri), Runnable::run, future);
  }
}
