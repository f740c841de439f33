/*
 * Sets up the app's main activity. onCreate registers channel handlers on a DartSide messenger,
 * sends the display settings, connects the UHF reader and forwards its tags and error codes, then
 * registers the crash reporter and its settings fetch. Each key event first passes through the
 * keyboard manager. The platform channel calls back into setStyle and setOverlays, which change
 * the window's bar colors and system UI flags.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import app.platform.DispatchHandler;
import app.platform.I_2;

import B3.DartSide;

import com.uhf.api.cls.s_2;
import com.uhf.api.cls.t_2;

import crashreport.CrashReporter;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import reader.ReaderConnection;

import results.ResultDispatcher;

/** The app's start: the channels to the Dart side, the UHF reader and the crash reporter. */
public final class MainActivity extends Activity implements U2.PlatformChannelHandler.SystemUi {

  /**
   * Log tag for the lines onCreate writes.
   */
  static final String TAG = "MainActivity";

  /**
   * Each channel and handler that onCreate builds is created on this messenger.
   */
  public final DartSide messenger = new DartSide();
  /**
   * dispatchKeyEvent passes every key event to this manager, which is built around a
   * PressedKeysResponder.
   */
  final b1.KeyboardManager keyboard = new b1.KeyboardManager(new z3.PressedKeysResponder());
  /** The settings sent to the Dart side (value, a queue) until it acknowledges them. */
  public final A.i_2 sentSettings = new A.i_2(0, new ConcurrentLinkedQueue<J3.r_2>(), null, null);
  public final D2.SettingsServer settingsServer = new D2.SettingsServer();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The context is this activity, which implements SystemUi; PlatformChannelHandler casts its
    // owner's context to that type to apply style and overlay requests.
    new DispatchHandler(messenger, 13).context = this;
    new DispatchHandler(messenger, 16);
    new DispatchHandler(messenger, 0).context = this;
    new DispatchHandler(messenger, getPackageManager());
    // Messages on the keyboard channel reach the keyboard manager through an I_2 that holds it.
    new K3.i_2(messenger, "flutter/keyboard", K3.StandardCodec.INSTANCE).b(new DispatchHandler(new I_2(0, keyboard)));
    // Logs the keys of messenger.platform once the registrations above have run.
    Log.i(TAG, "Channels registered: " + messenger.platform.keySet());

    // The platform's settings go to the Dart side, queued until its reply acknowledges them.
    J3.r_2 config = new J3.r_2(1);
    ((Queue) sentSettings.value).add(config);
    Configuration configuration = getResources().getConfiguration();
    // Dark only when the night bits equal UI_MODE_NIGHT_YES. UI_MODE_NIGHT_NO or
    // UI_MODE_NIGHT_UNDEFINED both give "light".
    boolean dark = (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    // The config is queued before send, so the reply handler built with sentSettings and config
    // can find it. fontScale is widened to double before it is encoded.
    new A.BasicMessageChannel(messenger, "flutter/settings", K3.StandardCodec.INSTANCE).send(Map.of("configurationId", config.a,
        "textScaleFactor", (double) configuration.fontScale, "alwaysUse24HourFormat", DateFormat.is24HourFormat(this),
        "platformBrightness", dark ? "dark" : "light"), new DispatchHandler(15, sentSettings, config));

    // Tags read and error codes go to the Dart side on the events channel.
    K3.i_2 events = new K3.i_2(messenger, "uhf/reader/events", K3.StandardCodec.INSTANCE);
    // Each tag batch is encoded as a success envelope holding a list of maps built by tag(). Each
    // error code is sent as its name(). connect's return value is only logged.
    Log.i(TAG, "Reader: " + ReaderConnection.connect(new t_2(), "serial",
        new ResultDispatcher(tags -> events.a.send(events.b, events.c.encodeSuccess(
            ((List<s_2>) tags).stream().map(MainActivity::tag).toList()))),
        code -> events.a.send(events.b, events.c.encodeSuccess(code.name()))));
    // ReaderConnection.instance is read only after connect has run.
    new K3.i_2(messenger, "uhf/reader", K3.StandardCodec.INSTANCE).b(ReaderConnection.instance);

    SharedPreferences prefs = getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
    w2.CrashWorkers workers = new w2.CrashWorkers();
    v2.u_2 arbiter = new v2.u_2(prefs, null);
    // The reporter is stored in the app's components map under its own class.
    k2.App.initialize().components.put(CrashReporter.class, new CrashReporter(
        new v2.r_2(arbiter, new v2.CrashController(new i.T0(prefs, workers)))));
    Log.i(TAG, "Crash reporter registered");
    // Its settings are fetched on the serial worker once collection is on.
    String id = prefs.getString("crashlytics.installation.id", null);
    if (id == null) {
      // The generated id is saved asynchronously by apply. The assignment also hands the new id to
      // the SettingsController below, and later launches reuse the stored id.
      prefs.edit().putString("crashlytics.installation.id", id = UUID.randomUUID().toString()).apply();
    }
    // The fetched settings are cached in crash-settings.json in the app's files directory.
    D2.SettingsController settings = new D2.SettingsController(this, new D2.SettingsRequest(id), new I_2(0, null),
        new A3.i_2(3, new File(getFilesDir(), "crash-settings.json")), settingsServer);
    // The DispatchHandler runs on the serial worker's executor only after the arbiter's task
    // completes.
    arbiter.d.task.continueWithTask(workers.serialWorker.executor, new DispatchHandler(0, settings, workers));
  }

  // A tag read as the Dart side gets it.
  static Map<String, Object> tag(s_2 t) {
    // Map.of throws on null values, so every field and each t_2.m result must be non-null.
    return Map.of("antenna", t.e0, "readCount", t.X, "rssi", t.Z, "pc", t.b0, "crc", t.c0,
        "epc", t_2.m(t.d0), "data", t_2.m(t.Y));
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    keyboard.handleEvent(event);
    // The manager does not consume events: the result is always the default dispatch's.
    return super.dispatchKeyEvent(event);
  }

  @Override
  public void setStyle(i.T0 style) {
    Window window = getWindow();
    // Flags are read once, changed in place and written back together at the end.
    int flags = window.getDecorView().getSystemUiVisibility();
    if (style.a != null) {
      window.setStatusBarColor((Integer) style.a);
    }
    if (style.b != null) {
      flags = lightBar(flags, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, style.b);
    }
    // Contrast enforcement needs API 29 or later; below that the value is ignored.
    if (style.c != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      window.setStatusBarContrastEnforced((Boolean) style.c);
    }
    if (style.d != null) {
      window.setNavigationBarColor((Integer) style.d);
    }
    if (style.e != null) {
      flags = lightBar(flags, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, style.e);
    }
    // The divider color needs API 28 or later. Any null style field leaves that setting unchanged.
    if (style.f != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      window.setNavigationBarDividerColor((Integer) style.f);
    }
    if (style.g != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      window.setNavigationBarContrastEnforced((Boolean) style.g);
    }
    window.getDecorView().setSystemUiVisibility(flags);
  }

  /** Dark icons are drawn on a light bar. */
  static int lightBar(int flags, int lightFlag, Object iconBrightness) {
    // With flags 0 and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, DARK sets that bit; any other brightness
    // clears it and leaves the other bits alone.
    return iconBrightness == J3.d_2.DARK ? flags | lightFlag : flags & ~lightFlag;
  }

  /** Shows the bars listed and hides the others. */
  @Override
  public void setOverlays(List<J3.j_2> overlays) {
    // If only TOP_OVERLAYS is listed, flags is SYSTEM_UI_FLAG_HIDE_NAVIGATION. An empty list hides
    // both bars.
    int flags = (overlays.contains(J3.j_2.TOP_OVERLAYS) ? 0 : View.SYSTEM_UI_FLAG_FULLSCREEN)
        | (overlays.contains(J3.j_2.BOTTOM_OVERLAYS) ? 0 : View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    View decor = getWindow().getDecorView();
    // The bars' icon brightness that a style set is kept.
    decor.setSystemUiVisibility(decor.getSystemUiVisibility()
        & ~(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) | flags);
  }
}
