/*
 * Robolectric tests that build MainActivity with a settings-server entry and handlers for what the
 * app sends on flutter/settings and uhf/reader/events. One test checks that the platform channel
 * applies a system UI style and that the crash reporter caches fetched settings. A second checks
 * that fetching is held back until collection is enabled. A third checks that the uhf/reader
 * channel starts and stops inventory and polling, with tag batches and error names arriving as
 * events. The call helper encodes method calls with the standard codec and decodes the reply
 * envelope, and await pumps the main looper until an expected event arrives.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Looper;
import android.view.View;
import app.platform.DispatchHandler;

import com.uhf.api.cls.*;

import crashreport.CrashReporter;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import reader.*;

/** Starts the app as Android does, with the Dart side's stand-in sending and receiving. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /**
   * The crash reporter's preferences file; tests seed the installation id and the collection flag
   * here before start.
   */
  SharedPreferences prefs = RuntimeEnvironment.getApplication()
      .getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
  List<Object> settingsSent = new ArrayList<>();
  // What the Dart side gets on uhf/reader/events; tags as ReaderJobsTest.s shows them.
  List<Object> got = new Vector<>();
  MainActivity activity;

  /** Starts the app with settings for it on the settings server and the Dart side listening. */
  MainActivity start() throws Exception {
    prefs.edit().putString("crashlytics.installation.id", "id").commit();
    ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class);
    // The first test expects expires_at to be at least 60000 ms past its start, matching this
    // cache_duration of 60.
    c.get().settingsServer.put("id", new JSONObject().put("cache_duration", 60));
    c.get().messenger.dart.put("flutter/settings", (m, reply) -> {
      // Decoded from a duplicate, so the buffer echoed back by reply.a keeps its position.
      settingsSent.add(K3.StandardCodec.INSTANCE.decodeMessage(m.duplicate()));
      reply.a(m);
    });
    c.get().messenger.dart.put("uhf/reader/events", (msg, reply) -> {
      Object x = K3.StandardCodec.INSTANCE.decodeEnvelope(msg);
      // List payloads are tag batches, flattened with s; anything else, such as an error name, is
      // kept as decoded.
      got.add(x instanceof List ? ((List<Map>) x).stream().map(MainActivityTest::s).toList() : x);
    });
    return activity = c.setup().get();
  }

  /** The settings cached once the fetch queued on the crash reporter's serial worker is done. */
  File settingsFetched() throws Exception {
    ((w2.CrashWorkers) CrashReporter.getInstance().crashlyticsCore.h.userMetadata.b).serialWorker.submit(() -> {}).get();
    return new File(activity.getFilesDir(), "crash-settings.json");
  }

  Object call(String method, Object args) {
    return K3.StandardCodec.INSTANCE.decodeEnvelope(activity.messenger.sendToPlatform("uhf/reader",
        K3.StandardCodec.INSTANCE.encodeMethodCall(new DispatchHandler(21, args, method))));
  }

  void await(Object x) throws Exception {
    // Up to 2000 rounds of 5 ms, about ten seconds, each idling the main looper so posted work can
    // run.
    for (int i = 0; i < 2000 && !got.contains(x); i++, Thread.sleep(5)) {
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(got.contains(x));
  }

  static String s(Map t) {
    // Flattens a tag to one string: antenna, a space and readCount, then the rssi, pc and crc
    // arrays, then epc and data.
    return t.get("antenna") + " " + t.get("readCount") + Arrays.toString((byte[]) t.get("rssi"))
        + Arrays.toString((byte[]) t.get("pc")) + Arrays.toString((byte[]) t.get("crc")) + t.get("epc") + t.get("data");
  }

  @Test
  public void startSetsChannelsReaderAndCrashReporterGoing() throws Exception {
    ShadowLog.stream = System.out;
    long t = System.currentTimeMillis() + 60000;
    start();
    assertEquals(1, ((Map) settingsSent.get(0)).get("configurationId"));
    assertTrue(((Queue) activity.sentSettings.value).isEmpty());

    // -16776961 is 0xff0000ff as a signed int, the status bar color asserted below.
    DispatchHandler call = new DispatchHandler(21, new JSONObject("{\"statusBarColor\": -16776961,"
        + "\"statusBarIconBrightness\": \"Brightness.dark\", \"systemNavigationBarDividerColor\": 255}"),
        "SystemChrome.setSystemUIOverlayStyle");
    Object reply = K3.l_2.a.decodeEnvelope(
        activity.messenger.sendToPlatform("flutter/platform", K3.l_2.a.encodeMethodCall(call)));
    // The reply may decode as JSONObject.NULL, and that counts the same as null.
    assertEquals(null, reply == JSONObject.NULL ? null : reply);
    assertEquals(0xff0000ff, activity.getWindow().getStatusBarColor());
    assertEquals(255, activity.getWindow().getNavigationBarDividerColor());
    assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
        activity.getWindow().getDecorView().getSystemUiVisibility());

    long expires = new JSONObject(Files.readString(settingsFetched().toPath())).getLong("expires_at");
    assertTrue(expires >= t);
    assertEquals("id", prefs.getString("existing_instance_identifier", null));
  }

  @Test
  public void settingsWaitUntilCollectionIsOn() throws Exception {
    // A persisted user choice, which u_2 prefers over the manifest flag, turns collection off.
    prefs.edit().putBoolean("firebase_crashlytics_collection_enabled", false).commit();
    start();
    assertFalse(settingsFetched().exists());
    // Turning collection on lets the held-back settings fetch run, and settingsFetched then waits
    // for it.
    CrashReporter.getInstance().setCollectionEnabled(true);
    assertTrue(settingsFetched().exists());
  }

  @Test
  public void readerIsDrivenFromTheDartSide() throws Exception {
    start();
    ReaderConnection rc = ReaderConnection.instance;
    rc.reader.field.addAll(List.of(ReaderJobsTest.tag(2, 1), ReaderJobsTest.tag(3, 2)));
    // Both phases must deliver this same two-tag batch, in the form s produces.
    List<String> both = List.of("2 258[1, 2][0, 0][5, 6]0a0007", "2 258[1, 2][0, 0][5, 6]0a00000707");
    // Stopping what was not started is no error.
    assertNull(call("stopPolling", null));
    // A 5 ms raw inventory time; every other setting keeps its ReaderConfig default.
    assertNull(call("startInventory", Map.of("timeout", 5)));
    await(both);
    assertNull(call("stopInventory", null));
    // Waits for the inventory thread to notice running was cleared and exit before the events are
    // reset.
    rc.inventory.join(10000);
    assertFalse(rc.inventory.isAlive());
    // Drains events posted before the stop, so none land after got is cleared.
    shadowOf(Looper.getMainLooper()).idle();
    got.clear();
    assertNull(call("startPolling", Map.of("mode", "SINGLE_TAG", "readOption", 5)));
    await(both);
    assertArrayEquals(new int[] {0}, (int[]) rc.reader.params.get(n_2.MTR_PARAM_POTL_GEN2_SESSION));
    assertNull(call("stopPolling", null));
    assertFalse(rc.reader.reading || rc.reader.c.contains(ReaderListener.instance));
    // With the reader failing, raw inventory reports the error's name on the events channel
    // instead of tags.
    rc.reader.error = o_2.MT_IO_ERR;
    assertNull(call("startInventory", null));
    await("MT_IO_ERR");
    // FAST names no ReaderConfig.Mode, so valueOf fails in ReaderConnection.d and the call ends in
    // an exception.
    assertThrows(IllegalStateException.class, () -> call("startPolling", Map.of("mode", "FAST")));
  }
}
