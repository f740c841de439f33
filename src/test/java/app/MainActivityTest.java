package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.platform.DispatchHandler;

import crashreport.CrashReporter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import reader.ReaderConnection;

/** Starts the app as Android does and answers a call sent on a channel after the start. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void startSetsChannelsReaderAndCrashReporterGoing() throws Exception {
    ShadowLog.stream = System.out;
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    DispatchHandler call = new DispatchHandler(21,
        new JSONObject("{\"statusBarColor\": -16776961}"), "SystemChrome.setSystemUIOverlayStyle");
    Object reply = K3.l_2.a.decodeEnvelope(
        activity.messenger.send("flutter/platform", K3.l_2.a.encodeMethodCall(call)));
    assertEquals(null, reply == JSONObject.NULL ? null : reply);
    assertEquals(0xff0000ff, activity.getWindow().getStatusBarColor());

    assertNotNull(ReaderConnection.instance);
    assertNotNull(CrashReporter.getInstance());
  }
}
