/*
 * Drives measurement jobs through TaskRunner and DispatchHandler on a Robolectric runtime bound to
 * the main looper. The jobs cover trigger-URI registration, referrer, interceptor,
 * service-connector and upload jobs. Most tests share the recorder's URI queue, attempt counter
 * and in-flight flag, and the trigger-URI table kept in prefs. Delayed retries show up as tasks
 * scheduled on the main looper, which the tests inspect or idle.
 */
package app.measurement;

import static org.junit.Assert.*;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.SparseArray;
import app.measurement.core.*;
import app.measurement.tasks.TaskRunner;
import app.measurement.tasks.TriggerUriFuture;
import app.platform.DispatchHandler;
import com.google.android.gms.internal.measurement.*;
import com.google.android.gms.measurement.internal.*;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementJobsTest {

  final MeasurementRuntime rt = new MeasurementRuntime(RuntimeEnvironment.getApplication(), getMainLooper());
  final EventRecorder rec = rt.eventRecorder;
  final String pkg = rt.context.getPackageName();
  /**
   * The entry's timestamp 200 is stored under source key 5 when the entry is recorded, as the
   * table assertions below read it.
   */
  final TriggerUriEntry entry = new TriggerUriEntry("u1", 200, 5);
  final DispatchHandler handler = new DispatchHandler(26, rec, entry);

  @Test
  public void registeredUriIsFlushedAndNextRegistered() {
    rec.K().add(new TriggerUriEntry("u2", 300, 6));
    rec.registrationInFlight = true;
    rec.registrationAttempts = 4;
    TriggerUriFuture done = new TriggerUriFuture();
    done.onResult(null);
    // A TaskRunner with code 0 and an already completed future takes the handler's success path.
    // It records 200 under key 5 and resets attempts to 1. It then dequeues the waiting "u2" and
    // starts registering it, which is why the flag stays set and the queue is empty.
    new TaskRunner(0, done, handler).run();
    assertEquals(200L, (long) rt.prefs.getTriggerUriTable().get(5));
    assertEquals(1, rec.registrationAttempts);
    assertTrue(rec.registrationInFlight && rec.K().isEmpty());
    // The platform has no measurement service here: a retriable failure requeues the URI.
    shadowOf(getMainLooper()).idle();
    // Idling runs the failed registration, which clears the flag and puts "u2" back at the head of
    // the queue.
    assertFalse(rec.registrationInFlight);
    assertEquals("u2", rec.K().peek().uri);
  }

  @Test
  public void failedUriIsRetriedBackedOffOrDropped() {
    rec.registrationAttempts = 4;
    // A "Background start not allowed" failure sets l0, resets attempts to 1 and requeues the
    // entry without recording it in the table.
    handler.onFailure(new IllegalStateException("Background start not allowed"));
    assertTrue(rec.l0);
    assertEquals(1, rec.registrationAttempts);
    assertSame(entry, rec.K().poll());
    assertNull(rt.prefs.getTriggerUriTable().get(5));
    // Each generic failure requeues the entry and schedules a retry whose delay doubles: 1000,
    // 2000, then 4000 ms after now.
    for (long delay : new long[] {1000, 2000, 4000}) {
      handler.onFailure(new RuntimeException("x"));
      assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + delay),
          shadowOf(getMainLooper()).getNextScheduledTaskTime());
    }
    // The fourth generic failure resets attempts to 1. The queue now holds one requeued entry for
    // each of the four generic failures.
    handler.onFailure(new RuntimeException("x"));
    assertEquals(1, rec.registrationAttempts);
    assertEquals(4, rec.K().size());
    rec.K().clear();
    // A SecurityException records the entry in the table as if registration had completed.
    handler.onFailure(new SecurityException("Caller not allowed"));
    assertEquals(200L, (long) rt.prefs.getTriggerUriTable().get(5));
  }

  @Test
  public void flushMergesSourceIntoStoredTable() {
    Bundle stored = new Bundle();
    stored.putIntArray("uriSources", new int[] {3});
    stored.putLongArray("uriTimestamps", new long[] {100});
    // The stored table maps source 3 to 100. Flushing merges in the entry's 5 to 200, giving keys
    // 3 and 5 in ascending order.
    rt.prefs.triggerUriTable.set(stored);
    handler.flushUris();
    SparseArray<Long> table = rt.prefs.getTriggerUriTable();
    assertEquals(List.of(3, 5, 100L, 200L), List.of(table.keyAt(0), table.keyAt(1), table.valueAt(0), table.valueAt(1)));
  }

  @Test
  public void referrerRequestReachesBinderThenThrows() {
    var binder = new ReferrerServiceBinder();
    var request = new ReferrerRequest(new ReferrerRequest.Client(rt), pkg);
    // The request goes through the binder, which records the package name, and the client side
    // then throws "Unexpected call on client side".
    Exception e = assertThrows(IllegalStateException.class, new TaskRunner(request, new z_2(binder), request)::run);
    assertEquals("Unexpected call on client side", e.getMessage());
    assertEquals(List.of(pkg), binder.asked);
  }

  @Test
  public void secondInterceptorIsRefused() {
    var service = new AppMeasurementDynamiteService();
    service.a = rt;
    var first = new DispatchHandler(new N1.A1_2());
    new TaskRunner(2, first, service).run();
    // Registering the same interceptor twice is accepted, while a second, distinct interceptor is
    // refused and the first one is kept.
    new TaskRunner(2, first, service).run();
    assertThrows(IllegalStateException.class, new TaskRunner(2, new DispatchHandler(new N1.A1_2()), service)::run);
    assertSame(first, rec.eventInterceptor);
  }

  @Test
  public void serviceCallsReachServiceOrLog() {
    var connector = new ServiceConnector(rt);
    // With no service connected, the reset and screen calls only log under the "FA" tag.
    new TaskRunner(3, rt.getAppInfo(), connector).run();
    new TaskRunner(connector, null).run();
    assertEquals(List.of("Failed to reset data on the service: not connected to service",
        "Failed to send current screen to service"),
        ShadowLog.getLogsForTag("FA").stream().map(l -> l.msg).toList());
    var service = new RemoteMeasurementService();
    connector.service = service;
    new TaskRunner(3, rt.getAppInfo(), connector).run();
    // Once a service is attached, each call is recorded as a string ending in the package name. A
    // null screen is sent as id 0 with null names.
    new TaskRunner(connector, new ScreenInfo(7, "Main", "MainActivity")).run();
    new TaskRunner(connector, null).run();
    assertEquals(List.of("reset " + pkg, "screen 7 Main MainActivity " + pkg, "screen 0 null null " + pkg), service);
  }

  @Test
  public void uploadJobIsReportedDone() {
    // onStartJob returns true because the work finishes later; idling the main looper lets the job
    // report itself finished.
    var job = Robolectric.setupService(MeasurementJobService.class);
    assertTrue(job.onStartJob(null));
    shadowOf(getMainLooper()).idle();
    assertTrue(shadowOf(job).getIsJobFinished());
  }
}
