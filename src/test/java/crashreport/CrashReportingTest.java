/*
 * Covers crash-reporting setup: instance lookup through the app's component registry, and the
 * persisted collection flag with its completion source. It also covers settings fetch and caching,
 * stack-trace trimming, and user-id and custom-key jobs. Preferences come from the shared "c"
 * store. Writes queued on CrashWorkers' serial worker are awaited before asserting.
 */
package crashreport;

import static org.junit.Assert.*;

import android.content.*;
import app.platform.*;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicMarkableReference;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import reader.ReaderTask;
import v2.*;

@RunWith(RobolectricTestRunner.class)
public class CrashReportingTest {
  Context ctx = RuntimeEnvironment.getApplication();
  SharedPreferences p = ctx.getSharedPreferences("c", Context.MODE_PRIVATE);

  @Test
  public void getInstance() {
    k2.App app = k2.App.initialize();
    // Before a CrashReporter is registered with the app's components, getInstance throws
    // NullPointerException.
    assertThrows(NullPointerException.class, CrashReporter::getInstance);
    CrashReporter r = new CrashReporter(null);
    app.components.put(CrashReporter.class, r);
    assertSame(r, CrashReporter.getInstance());
  }

  @Test
  public void collectionFlag() {
    // a.d is the completion source that waiters use. Enabling collection completes it, and
    // disabling replaces it with a fresh, incomplete one.
    var a = new u_2(p, false);
    var first = a.d;
    CrashReporter r = new CrashReporter(new r_2(a, null));
    r.setCollectionEnabled(true);
    r.setCollectionEnabled(true);
    assertTrue(first.task.isComplete());
    r.setCollectionEnabled(false);
    assertFalse(a.d.task.isComplete());
    // The value persisted by disabling wins over the true passed to the constructor.
    assertFalse(new u_2(p, true).a());
  }

  @Test
  public void settingsRefetched() throws Exception {
    var file = new java.io.File(ctx.getCacheDir(), "s");
    var server = new D2.SettingsServer();
    var c = new D2.SettingsController(ctx, new D2.SettingsRequest("id"), new I_2(0, null), new A3.i_2(3, file), server);
    var h = new DispatchHandler(0, c, new w2.CrashWorkers());
    // With no settings on the server, the fetch writes no cache file.
    h.then(null);
    assertFalse(file.exists());
    server.put("id", new JSONObject().put("cache_duration", 60));
    // Once the server holds settings for "id", the fetch succeeds.
    assertTrue(h.then(null).isSuccessful());
    var first = c.settings.get();
    // A second fetch publishes and caches the new settings; the waiting task keeps the first.
    server.put("id", new JSONObject().put("expires_at", 7));
    assertTrue(h.then(null).isSuccessful());
    assertEquals(7, c.settings.get().expiresAtMillis);
    assertEquals(7, new JSONObject(new String(Files.readAllBytes(file.toPath()))).getLong("expires_at"));
    assertSame(first, c.settingsTask.get().task.getResult());
  }

  @Test
  public void traceTrimmed() {
    StackTraceElement[] t = new StackTraceElement[2000];
    Arrays.setAll(t, i -> new StackTraceElement("C", "m", "F", i));
    // A 2000-frame trace is cut to 1024 frames: the first 512 and the last 512. So r[512] is
    // t[2000 - 512], t[1488].
    StackTraceElement[] r = new DispatchHandler(new E2.a_2[] {s -> s}).e(t);
    assertEquals(1024, r.length);
    assertSame(t[1488], r[512]);
  }

  @Test
  public void userIdSet() throws Exception {
    var w = new w2.CrashWorkers();
    var m = new i.T0(p, w);
    var core = new r_2(null, new CrashController(m));
    AtomicMarkableReference<?> id = (AtomicMarkableReference<?>) m.g;
    // Job 11 trims " u " to "u" and persists it on the serial worker; the empty task submitted
    // next waits for that write.
    new ReaderTask(11, core, " u ").run();
    w.serialWorker.submit(() -> {}).get();
    assertEquals("u", p.getString("user_id", null));
    // Setting the same id again leaves the reference unmarked, so no new write is pending.
    new ReaderTask(11, core, "u").run();
    assertFalse(id.isMarked());
    // An id of 2000 characters is cut to 1024.
    new ReaderTask(11, core, "x".repeat(2000)).run();
    assertEquals(1024, ((String) id.getReference()).length());
    // Job 10 stores key "k" in the custom keys with the value "false".
    new ReaderTask(10, core.h, "k").run();
    assertEquals("false", core.h.customKeys.get("k"));
  }
}
