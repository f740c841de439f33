/*
 * Sends encoded messages from a fake Dart side into platform channel handlers and decodes the
 * replies. The covered paths are method calls answered with a result, an error, no answer, or an
 * error carrying a stack trace. They also cover system chrome, text input, localization,
 * process-text and keyboard-state handlers registered through DispatchHandler, and a basic message
 * channel. Every call passes through the shared DartSide, whose sendToPlatform returns the reply
 * bytes, or null when there is none.
 */
package app.platform;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.view.KeyEvent;
import B3.DartSide;
import K3.*;
import java.util.*;
import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {
  DartSide m = new DartSide();

  /**
   * Encodes a method call built by DispatchHandler with code 21 from the method name and
   * arguments. A null reply becomes "none", and an error envelope makes decodeEnvelope throw
   * IllegalStateException.
   */
  Object call(String ch, MethodCodec codec, String method, Object args) {
    java.nio.ByteBuffer r =
        m.sendToPlatform(ch, codec.encodeMethodCall(new DispatchHandler(21, args, method)));
    return r == null ? "none" : codec.decodeEnvelope(r);
  }

  String error(String ch, MethodCodec codec, String method, Object args) {
    return assertThrows(IllegalStateException.class, () -> call(ch, codec, method, args))
        .getMessage();
  }

  @Test public void methodCallRepliesResultErrorNoneOrStackTrace() {
    // The handler picks its reply by method name: echo returns argument x, fail replies with an
    // error, throw raises, and any other name gets the not-implemented reply.
    new i_2(m, "c", StandardCodec.INSTANCE).b((c, r) -> {
      switch ((String) c.payload) {
        case "echo" -> r.d(c.lookupValue("x"));
        case "fail" -> r.a("bad", "no", 7L);
        case "throw" -> throw new IllegalStateException("boom");
        default -> r.b();
      }
    });
    // Ints, longs, doubles, strings, null and booleans all survive a round trip through the
    // standard codec unchanged.
    List v = Arrays.asList(1, 2L, 0.5, "s", null, true);
    assertEquals(v, call("c", StandardCodec.INSTANCE, "echo", Map.of("x", v)));
    // An error reply's message reads as the list [code, message, details].
    assertEquals("[bad, no, 7]", error("c", StandardCodec.INSTANCE, "fail", null));
    assertEquals("none", call("c", StandardCodec.INSTANCE, "what", null));
    // An exception thrown by the handler becomes an error with code "error", its message, null
    // details, and the stack trace text.
    assertTrue(error("c", StandardCodec.INSTANCE, "throw", null)
        .startsWith("[error, boom, null, java.lang.IllegalStateException: boom\n\tat "));
  }

  @Test public void systemChromeCallsReachSystemUiUnlessInvalid() throws Exception {
    List<Object> got = new ArrayList<>();
    // Code 13 binds the platform channel to a SystemUi implementation that records each call it
    // receives.
    new DispatchHandler(m, 13).context = new U2.PlatformChannelHandler.SystemUi() {
      public void setStyle(i.T0 s) { got.add(s); }
      public void setOverlays(List<J3.j_2> o) { got.add(o); }
    };
    String p = "flutter/platform", s = "SystemChrome.setSystemUIOverlayStyle";
    // statusBarColor -16711936 is kept as given, "Brightness.dark" maps to DARK, and the null
    // contrast flag and all keys left out stay null.
    call(p, l_2.a, s, new JSONObject("{statusBarColor:-16711936,systemNavigationBarIconBrightness:"
        + "'Brightness.dark',systemStatusBarContrastEnforced:null}"));
    i.T0 st = (i.T0) got.get(0);
    assertArrayEquals(new Object[] {-16711936, null, null, null, J3.d_2.DARK, null, null},
        new Object[] {st.a, st.b, st.c, st.d, st.e, st.f, st.g});
    // Overlay names are mapped to enum values in the order sent.
    call(p, l_2.a, "SystemChrome.setEnabledSystemUIOverlays",
        new JSONArray("['SystemUiOverlay.bottom','SystemUiOverlay.top']"));
    assertEquals(List.of(J3.j_2.BOTTOM_OVERLAYS, J3.j_2.TOP_OVERLAYS), got.get(1));
    // An unknown brightness name fails the whole call, and setStyle is never reached, so only two
    // calls were recorded.
    assertEquals("[\"error\",\"No such Brightness: x\",null]",
        error(p, l_2.a, s, new JSONObject("{statusBarIconBrightness:x}")));
    assertEquals(2, got.size());
  }

  @Test public void textInputLocalizationAndProcessTextCallsAreHandled() throws Exception {
    // Code 16 registers the text input handler, which stores the decoded editing state in its
    // context.
    DispatchHandler text = new DispatchHandler(m, 16);
    call("flutter/textinput", l_2.a, "TextInput.setEditingState", new JSONObject(
        "{text:ab,selectionBase:1,selectionExtent:2,composingBase:-1,composingExtent:-1}"));
    assertEquals(DispatchHandler.buildEditingState("ab", 1, 2, -1, -1), text.context);

    // Code 0 registers localization using a context that reports the package name "android". The
    // key is looked up as a string resource of that package, and a key with no resource yields
    // null.
    new DispatchHandler(m, 0).context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
      public String getPackageName() { return "android"; }
    };
    String l = "flutter/localization", g = "Localization.getStringResource";
    assertEquals("OK", call(l, l_2.a, g, new JSONObject("{key:ok}")));
    assertNull(call(l, l_2.a, g, new JSONObject("{key:nope}")));

    PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    ResolveInfo ri = new ResolveInfo();
    ri.activityInfo = new ActivityInfo();
    ri.activityInfo.name = "a.Tr";
    ri.nonLocalizedLabel = "Translate";
    shadowOf(pm).addResolveInfoForIntent(
        new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), ri);
    // Registering with the package manager lets queryTextActions map each PROCESS_TEXT activity
    // for text/plain to its label.
    new DispatchHandler(m, pm);
    assertEquals(Map.of("a.Tr", "Translate"),
        call("flutter/processtext", StandardCodec.INSTANCE, "ProcessText.queryTextActions", null));
  }

  @Test public void keyboardStateListsKeysStillDown() {
    b1.KeyboardManager keys = new b1.KeyboardManager(new z3.PressedKeysResponder());
    new i_2(m, "flutter/keyboard", StandardCodec.INSTANCE).b(new DispatchHandler(new I_2(0, keys)));
    // Only A is still down after B is pressed and released. The state maps A's scan code 30 to its
    // key code.
    keys.handleEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, 0, 0, 30));
    keys.handleEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 0, 0, 0, 48));
    keys.handleEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_B, 0, 0, 0, 48));
    assertEquals(Map.of(30L, (long) KeyEvent.KEYCODE_A), call("flutter/keyboard", StandardCodec.INSTANCE, "getKeyboardState", null));
  }

  @Test public void basicMessageIsRepliedUnlessHandlerThrows() {
    // A handler that throws sends no reply, so the Dart side receives null.
    new A.BasicMessageChannel(m, "b", StandardCodec.INSTANCE).setMessageHandler((msg, reply) -> {
      if (msg.equals("x")) throw new IllegalStateException();
      reply.reply(List.of(msg, 1));
    });
    assertEquals(List.of("hi", 1), StandardCodec.INSTANCE.decodeMessage(m.sendToPlatform("b", StandardCodec.INSTANCE.encodeMessage("hi"))));
    assertNull(m.sendToPlatform("b", StandardCodec.INSTANCE.encodeMessage("x")));
  }
}
