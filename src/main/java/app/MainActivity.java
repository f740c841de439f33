package app;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import app.platform.DispatchHandler;
import app.platform.I_2;

import B3.DartSide;

import com.uhf.api.cls.t_2;

import crashreport.CrashReporter;

import java.util.List;

import reader.ReaderConnection;

/** The app's start: the channels to the Dart side, the UHF reader and the crash reporter. */
public final class MainActivity extends Activity implements U2.c.SystemUi {

  static final String TAG = "MainActivity";

  public final DartSide messenger = new DartSide();
  final b1.b_2 keyboard = new b1.b_2(new z3.z_2());

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    new DispatchHandler(messenger, 13).context = this;
    new DispatchHandler(messenger, 16);
    new DispatchHandler(messenger, 0).context = this;
    new DispatchHandler(messenger, getPackageManager());
    new K3.i_2(messenger, "flutter/keyboard", K3.t_2.a).b(new DispatchHandler(new I_2(0, keyboard)));
    Log.i(TAG, "Channels registered: " + messenger.platform.keySet());

    Log.i(TAG, "Reader: " + ReaderConnection.connect(new t_2(), "serial",
        tags -> Log.i(TAG, tags.size() + " tags read"), code -> Log.e(TAG, "Reader error " + code)));

    SharedPreferences prefs = getSharedPreferences("com.google.firebase.crashlytics", 0);
    k2.f.b().d.b(CrashReporter.class, new CrashReporter(
        new v2.r_2(new v2.u_2(prefs, null), new v2.l_2(new i.T0(prefs, new w2.c())))));
    Log.i(TAG, "Crash reporter registered");
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    keyboard.a(event);
    return super.dispatchKeyEvent(event);
  }

  @Override
  public void setStyle(i.T0 style) {
    if (style.a != null) {
      getWindow().setStatusBarColor((Integer) style.a);
    }
    if (style.d != null) {
      getWindow().setNavigationBarColor((Integer) style.d);
    }
  }

  /** Shows the bars listed and hides the others. */
  @Override
  public void setOverlays(List<J3.j_2> overlays) {
    int flags = (overlays.contains(J3.j_2.TOP_OVERLAYS) ? 0 : View.SYSTEM_UI_FLAG_FULLSCREEN)
        | (overlays.contains(J3.j_2.BOTTOM_OVERLAYS) ? 0 : View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    getWindow().getDecorView().setSystemUiVisibility(flags);
  }
}
