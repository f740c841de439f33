package app;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.view.View;
import app.platform.DispatchHandler;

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

import reader.ReaderConnection;

/** Starts the app as Android does and answers a call sent on a channel after the start. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  SharedPreferences prefs = RuntimeEnvironment.getApplication()
      .getSharedPreferences("com.google.firebase.crashlytics", 0);
  List<Object> settingsSent = new ArrayList<>();

  /** Starts the app with settings for it on the settings server and the Dart side listening. */
  MainActivity start() throws Exception {
    prefs.edit().putString("crashlytics.installation.id", "id").commit();
    ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class);
    c.get().settingsServer.put("id", new JSONObject().put("cache_duration", 60));
    c.get().messenger.dart.put("flutter/settings", (m, reply) -> {
      settingsSent.add(K3.t_2.a.b(m.duplicate()));
      reply.a(m);
    });
    return c.setup().get();
  }

  /** The settings cached once the fetch queued on the crash reporter's serial worker is done. */
  File settingsFetched(MainActivity activity) throws Exception {
    ((w2.c) CrashReporter.getInstance().crashlyticsCore.h.d.b).b.a(() -> {}).get();
    return new File(activity.getFilesDir(), "crash-settings.json");
  }

  @Test
  public void startSetsChannelsReaderAndCrashReporterGoing() throws Exception {
    ShadowLog.stream = System.out;
    long t = System.currentTimeMillis() + 60000;
    MainActivity activity = start();
    assertEquals(1, ((Map) settingsSent.get(0)).get("configurationId"));
    assertTrue(((Queue) activity.sentSettings.Y).isEmpty());

    DispatchHandler call = new DispatchHandler(21, new JSONObject("{\"statusBarColor\": -16776961,"
        + "\"statusBarIconBrightness\": \"Brightness.dark\", \"systemNavigationBarDividerColor\": 255}"),
        "SystemChrome.setSystemUIOverlayStyle");
    Object reply = K3.l_2.a.decodeEnvelope(
        activity.messenger.send("flutter/platform", K3.l_2.a.encodeMethodCall(call)));
    assertEquals(null, reply == JSONObject.NULL ? null : reply);
    assertEquals(0xff0000ff, activity.getWindow().getStatusBarColor());
    assertEquals(255, activity.getWindow().getNavigationBarDividerColor());
    assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
        activity.getWindow().getDecorView().getSystemUiVisibility());

    assertNotNull(ReaderConnection.instance);
    long expires = new JSONObject(Files.readString(settingsFetched(activity).toPath())).getLong("expires_at");
    assertTrue(expires >= t);
    assertEquals("id", prefs.getString("existing_instance_identifier", null));
  }

  @Test
  public void settingsWaitUntilCollectionIsOn() throws Exception {
    prefs.edit().putBoolean("firebase_crashlytics_collection_enabled", false).commit();
    MainActivity activity = start();
    assertFalse(settingsFetched(activity).exists());
    CrashReporter.getInstance().setCollectionEnabled(true);
    assertTrue(settingsFetched(activity).exists());
  }
}
